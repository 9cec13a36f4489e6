/*
 * Overrides three settings getters at HEAD. Whatever values a NoiseGeneratorSettings holds, it
 * reports aquifers and ore veins as off and the legacy random algorithm. Each answer is taken from
 * LegacyTerrainProfile, so changing a value there changes it here.
 */
package org.peldavio.continuance.mixin;

import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.WorldgenRandom;

import org.peldavio.continuance.core.world.LegacyTerrainProfile;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(NoiseGeneratorSettings.class)
public abstract class NoiseGeneratorSettingsMixin {
    /**
     * Setting a return value on a cancellable HEAD callback ends the method at once, so the stored
     * flag is never read.
     */
    @Inject(method = "isAquifersEnabled", at = @At("HEAD"), cancellable = true)
    private void continuance$disableAquifers(CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(LegacyTerrainProfile.aquifersEnabled());
    }

    @Inject(method = "oreVeinsEnabled", at = @At("HEAD"), cancellable = true)
    private void continuance$disableOreVeins(CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(LegacyTerrainProfile.oreVeinsEnabled());
    }

    /**
     * Applies to every settings object, whatever random algorithm it was configured with.
     */
    @Inject(method = "getRandomSource", at = @At("HEAD"), cancellable = true)
    private void continuance$useLegacyRandomSource(CallbackInfoReturnable<WorldgenRandom.Algorithm> cir) {
        cir.setReturnValue(LegacyTerrainProfile.randomAlgorithm());
    }
}
