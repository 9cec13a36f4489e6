/*
 * Recolors the clouds through ClassicVisuals after the level render state is extracted, and pins
 * them to a fixed classic height.
 */
package org.peldavio.continuance.mixin.client;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.state.level.LevelRenderState;

import org.peldavio.continuance.client.ClassicVisuals;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelRenderer.class)
public abstract class LevelRendererClassicCloudsMixin {
    @Shadow
    @Final
    private LevelRenderState levelRenderState;

    /**
     * Runs at TAIL, so each call overwrites the cloud values vanilla has just extracted. The rain
     * strength is 1 minus rainBrightness, floored at 0; for example, a rainBrightness of 0.7 gives
     * 0.3. Thunder is always passed as 0.
     */
    @Inject(method = "extractLevel", at = @At("TAIL"))
    private void continuance$useClassicClouds(
            DeltaTracker deltaTracker,
            Camera camera,
            float deltaPartialTick,
            CallbackInfo ci
    ) {
        // Rain strength is derived from how much the sky is darkened by rain
        levelRenderState.cloudColor = ClassicVisuals.classicCloudColor(
                levelRenderState.cloudColor,
                levelRenderState.skyRenderState.rainBrightness < 1.0F
                        ? 1.0F - levelRenderState.skyRenderState.rainBrightness
                        : 0.0F,
                0.0F
        );
        // Overwrites the extracted cloud height without regard to what vanilla computed.
        levelRenderState.cloudHeight = ClassicVisuals.CLASSIC_CLOUD_HEIGHT;
    }
}
