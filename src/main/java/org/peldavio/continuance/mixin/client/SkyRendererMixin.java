/*
 * Adjusts the extracted overworld sky state. The sky color follows the weather, the sunrise color
 * is changed, and the stars are made brighter.
 */
package org.peldavio.continuance.mixin.client;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SkyRenderer;
import net.minecraft.client.renderer.state.level.SkyRenderState;
import net.minecraft.world.level.dimension.DimensionType;

import org.peldavio.continuance.client.ClassicVisuals;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SkyRenderer.class)
public abstract class SkyRendererMixin {
    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void continuance$useClassicSky(
            ClientLevel level,
            float partialTicks,
            Camera camera,
            SkyRenderState state,
            CallbackInfo ci
    ) {
        // Any skybox other than the overworld one is left as vanilla extracted it.
        if (state.skybox != DimensionType.Skybox.OVERWORLD) {
            return;
        }

        float rainLevel = level.getRainLevel(partialTicks);
        float thunderLevel = level.getThunderLevel(partialTicks);
        state.skyColor = ClassicVisuals.classicSkyColor(state.skyColor, rainLevel, thunderLevel);
        state.sunriseAndSunsetColor = ClassicVisuals.classicSunriseColor(state.sunriseAndSunsetColor);
        // Stars are boosted by 35 percent plus 0.025 and capped at 1. A brightness of 0.5 becomes
        // 0.7, and 0 becomes 0.025.
        state.starBrightness = Math.min(1.0F, state.starBrightness * 1.35F + 0.025F);
    }
}
