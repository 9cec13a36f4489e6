// Stand-in for the host's SkyRenderState.
package net.minecraft.client.renderer.state.level;

import net.minecraft.world.level.dimension.DimensionType;

/**
 * Lacks the game's sun, moon and star angle fields.
 */
public class SkyRenderState {
    public DimensionType.Skybox skybox = DimensionType.Skybox.NONE;
    public int skyColor;
    public int sunriseAndSunsetColor;
    public float starBrightness;
    public float rainBrightness;
}
