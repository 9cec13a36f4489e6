// Stand-in for the host's FogData: where fog starts and ends for the world, the sky and the clouds.
package net.minecraft.client.renderer.fog;

public class FogData {
    public float environmentalStart;
    public float environmentalEnd;
    public float skyEnd;
    public float cloudEnd;
}
