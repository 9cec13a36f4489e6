/*
 * Overrides the extracted lightmap state with classic tints from ClassicVisuals and with damped
 * sky and block factors.
 */
package org.peldavio.continuance.mixin.client;

import net.minecraft.client.renderer.LightmapRenderStateExtractor;
import net.minecraft.client.renderer.state.LightmapRenderState;

import org.peldavio.continuance.client.ClassicVisuals;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LightmapRenderStateExtractor.class)
public abstract class LightmapRenderStateExtractorMixin {
    @Inject(method = "extract", at = @At("TAIL"))
    private void continuance$useClassicLightProfile(LightmapRenderState renderState, float partialTicks, CallbackInfo ci) {
        // A state not flagged for an update is left exactly as vanilla extracted it.
        if (!renderState.needsUpdate) {
            return;
        }

        renderState.blockLightTint = ClassicVisuals.CLASSIC_BLOCK_LIGHT_TINT;
        renderState.skyLightColor = ClassicVisuals.CLASSIC_SKY_LIGHT_COLOR;
        renderState.ambientColor = ClassicVisuals.CLASSIC_AMBIENT_LIGHT_COLOR;
        // Sky light is scaled to 82 percent, so a factor of 1.0 becomes 0.82. Block light is then
        // capped at 1.35, and brightness is forced to 0.
        renderState.skyFactor *= 0.82F;
        renderState.blockFactor = Math.min(renderState.blockFactor, 1.35F);
        renderState.brightness = 0.0F;
    }
}
