// Stand-in for the host's LevelRenderer: fills a frame's sky and cloud state.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.state.level.LevelRenderState;
import net.minecraft.world.attribute.EnvironmentAttributes;

/**
 * Only the sky and cloud values are filled here, while the game's extractLevel also gathers
 * entities, block entities and other frame state.
 */
public class LevelRenderer {
    private final LevelRenderState levelRenderState = new LevelRenderState();
    private final SkyRenderer skyRenderer = new SkyRenderer();
    private final Minecraft minecraft;

    public LevelRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public LevelRenderState getLevelRenderState() {
        return levelRenderState;
    }

    public void extractLevel(DeltaTracker deltaTracker, Camera camera, float deltaPartialTick) {
        skyRenderer.extractRenderState(minecraft.level, deltaPartialTick, camera, levelRenderState.skyRenderState);
        levelRenderState.cloudColor = camera.attributeProbe().getValue(EnvironmentAttributes.CLOUD_COLOR, deltaPartialTick);
        levelRenderState.cloudHeight = camera.attributeProbe().getValue(EnvironmentAttributes.CLOUD_HEIGHT, deltaPartialTick);
    }
}
