// Stand-in for the host's SkyRenderer: fills the sky state from the level and the camera's surroundings.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.state.level.SkyRenderState;
import net.minecraft.world.attribute.EnvironmentAttributeProbe;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

/**
 * Picks the skybox by dimension key and fills only colors and brightness; the game's also sets
 * sun, moon and star positions.
 */
public class SkyRenderer {
    public void extractRenderState(ClientLevel level, float partialTicks, Camera camera, SkyRenderState state) {
        EnvironmentAttributeProbe probe = camera.attributeProbe();
        state.skybox = level.dimension() == Level.OVERWORLD ? DimensionType.Skybox.OVERWORLD
                : level.dimension() == Level.END ? DimensionType.Skybox.END : DimensionType.Skybox.NONE;
        state.skyColor = probe.getValue(EnvironmentAttributes.SKY_COLOR, partialTicks);
        state.sunriseAndSunsetColor = probe.getValue(EnvironmentAttributes.SUNRISE_SUNSET_COLOR, partialTicks);
        state.starBrightness = probe.getValue(EnvironmentAttributes.STAR_BRIGHTNESS, partialTicks);
        state.rainBrightness = 1.0F - level.getRainLevel(partialTicks);
    }
}
