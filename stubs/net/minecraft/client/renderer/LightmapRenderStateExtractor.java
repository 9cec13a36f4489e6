// Stand-in for the host's LightmapRenderStateExtractor: fills the lightmap state once after each tick.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.state.LightmapRenderState;

import org.joml.Vector3f;

public class LightmapRenderStateExtractor {
    private boolean updateLightmap = true;

    public void tick() {
        updateLightmap = true;
    }

    public void extract(LightmapRenderState renderState, float partialTicks) {
        renderState.needsUpdate = updateLightmap;
        if (!updateLightmap) {
            return;
        }
        updateLightmap = false;
        renderState.blockLightTint = new Vector3f(1.0F, 1.0F, 1.0F);
        renderState.skyLightColor = new Vector3f(1.0F, 1.0F, 1.0F);
        renderState.ambientColor = new Vector3f(0.04F, 0.04F, 0.04F);
        renderState.skyFactor = 1.0F;
        renderState.blockFactor = 1.5F;
        renderState.brightness = 0.5F;
    }
}
