/*
 * Turns off player hunger drain by cancelling every food exhaustion call. Any experience grant,
 * whether points or levels, becomes a reset of the player's level, progress and total to zero.
 * Players can therefore never hold experience through these methods.
 */
package org.peldavio.continuance.mixin;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerLegacySurvivalMixin {
    @Inject(method = "causeFoodExhaustion", at = @At("HEAD"), cancellable = true)
    private void continuance$disableFoodExhaustion(float amount, CallbackInfo ci) {
        // Cancelled for any amount, so exhaustion never builds up through this method.
        ci.cancel();
    }

    @Inject(method = "giveExperiencePoints", at = @At("HEAD"), cancellable = true)
    private void continuance$disableExperiencePoints(int amount, CallbackInfo ci) {
        // The amount is ignored, even when negative. Giving 30 points to a level-5 player leaves
        // level 0, progress 0 and total 0.
        Player player = (Player) (Object) this;
        player.experienceProgress = 0.0F;
        player.experienceLevel = 0;
        player.totalExperience = 0;
        ci.cancel();
    }

    @Inject(method = "giveExperienceLevels", at = @At("HEAD"), cancellable = true)
    private void continuance$disableExperienceLevels(int amount, CallbackInfo ci) {
        // Same reset as for points, so granting or taking levels also ends at zero.
        Player player = (Player) (Object) this;
        player.experienceProgress = 0.0F;
        player.experienceLevel = 0;
        player.totalExperience = 0;
        ci.cancel();
    }
}
