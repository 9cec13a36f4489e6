/*
 * Reports that no game mode has experience, which keeps the experience bar from being shown.
 */
package org.peldavio.continuance.mixin.client;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MultiPlayerGameMode.class)
public abstract class MultiPlayerGameModeMixin {
    /**
     * Returns false for every mode, survival included, so any code that checks hasExperience
     * treats the player as having none.
     */
    @Inject(method = "hasExperience", at = @At("HEAD"), cancellable = true)
    private void continuance$disableExperienceBar(CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(false);
    }
}
