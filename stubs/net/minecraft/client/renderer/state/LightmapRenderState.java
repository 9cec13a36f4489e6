// Stand-in for the host's LightmapRenderState: the values the lightmap is rebuilt from.
package net.minecraft.client.renderer.state;

import org.joml.Vector3fc;

public class LightmapRenderState {
    public boolean needsUpdate;
    public Vector3fc blockLightTint;
    public Vector3fc skyLightColor;
    public Vector3fc ambientColor;
    public float skyFactor;
    public float blockFactor;
    public float brightness;
}
