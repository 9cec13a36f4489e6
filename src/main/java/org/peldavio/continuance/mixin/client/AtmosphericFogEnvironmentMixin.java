/*
 * Gives the atmospheric fog a classic look through two independent hooks. The base color hook
 * cancels vanilla's computation and returns a color that ClassicVisuals derives from the vanilla
 * fog color and the current rain and thunder levels. The setup hook runs after vanilla has filled
 * the FogData and pulls every fog distance in to a shorter classic range. The hooks share no
 * state, and each reads the level's weather for the current partial tick on its own.
 */
package org.peldavio.continuance.mixin.client;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.environment.AtmosphericFogEnvironment;
import net.minecraft.world.attribute.EnvironmentAttributes;

import org.peldavio.continuance.client.ClassicVisuals;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AtmosphericFogEnvironment.class)
public abstract class AtmosphericFogEnvironmentMixin {
    /**
     * Cancels at HEAD and returns the classic color. The vanilla fog color is still read from the
     * camera's attribute probe because ClassicVisuals builds its result from it.
     */
    @Inject(method = "getBaseColor", at = @At("HEAD"), cancellable = true)
    private void continuance$useClassicFogColor(
            ClientLevel level,
            Camera camera,
            int renderDistance,
            float partialTicks,
            CallbackInfoReturnable<Integer> cir
    ) {
        int vanillaFog = camera.attributeProbe().getValue(EnvironmentAttributes.FOG_COLOR, partialTicks);
        cir.setReturnValue(ClassicVisuals.classicFogColor(vanillaFog, level.getRainLevel(partialTicks), level.getThunderLevel(partialTicks)));
    }

    /**
     * Runs at TAIL, so it can only tighten the values vanilla already wrote. Every end distance is
     * reduced with min and never extended.
     */
    @Inject(method = "setupFog", at = @At("TAIL"))
    private void continuance$useClassicFogDistance(
            FogData fog,
            Camera camera,
            ClientLevel level,
            float renderDistance,
            DeltaTracker deltaTracker,
            CallbackInfo ci
    ) {
        float partialTicks = deltaTracker.getGameTimeDeltaPartialTick(false);
        float rainLevel = level.getRainLevel(partialTicks);
        float classicEnd = Math.min(renderDistance, ClassicVisuals.CLASSIC_FOG_END_BLOCKS);
        // Fog starts closer while it rains
        float classicStartFactor = rainLevel > 0.0F ? 0.28F : 0.52F;
        // Clamps the start between classicEnd times the factor and classicEnd times 0.72. For
        // example, with classicEnd 100 and no rain, a vanilla start of 30 becomes 52 and a start
        // of 90 becomes 72.
        fog.environmentalStart = Math.min(Math.max(fog.environmentalStart, classicEnd * classicStartFactor), classicEnd * 0.72F);
        fog.environmentalEnd = Math.min(fog.environmentalEnd, classicEnd);
        fog.skyEnd = Math.min(fog.skyEnd, classicEnd);
        fog.cloudEnd = Math.min(fog.cloudEnd, classicEnd);
    }
}
