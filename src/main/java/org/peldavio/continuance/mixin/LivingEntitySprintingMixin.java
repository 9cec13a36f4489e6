/*
 * Stops players from starting to sprint by cancelling any request to turn sprinting on for a
 * Player, leaving all other entities alone.
 */
package org.peldavio.continuance.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class LivingEntitySprintingMixin {
    @Inject(method = "setSprinting", at = @At("HEAD"), cancellable = true)
    private void continuance$disablePlayerSprinting(boolean isSprinting, CallbackInfo ci) {
        // Only true requests are cancelled. setSprinting(false) still runs, so an already set
        // sprint flag can still be cleared.
        if (isSprinting && (Object) this instanceof Player) {
            ci.cancel();
        }
    }
}
