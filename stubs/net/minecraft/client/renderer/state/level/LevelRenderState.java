// Stand-in for the host's LevelRenderState: the clouds and the sky of a frame.
package net.minecraft.client.renderer.state.level;

public class LevelRenderState {
    public final SkyRenderState skyRenderState = new SkyRenderState();
    public int cloudColor;
    public float cloudHeight;
}
