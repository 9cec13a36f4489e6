// Stand-in for the host's LightmapRenderStateExtractor: fills the lightmap state of a frame.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.state.LightmapRenderState;

import org.joml.Vector3f;

/**
 * Writes fixed values; the game computes them from the world each frame.
 */
public class LightmapRenderStateExtractor {
    public void extract(LightmapRenderState renderState, float partialTicks) {
        renderState.needsUpdate = true;
        renderState.blockLightTint = new Vector3f(1.0F, 1.0F, 1.0F);
        renderState.skyLightColor = new Vector3f(1.0F, 1.0F, 1.0F);
        renderState.ambientColor = new Vector3f(0.04F, 0.04F, 0.04F);
        renderState.skyFactor = 1.0F;
        renderState.blockFactor = 1.5F;
        renderState.brightness = 0.5F;
    }
}
