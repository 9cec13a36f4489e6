/*
 * Keeps players out of the swimming state by clearing the flag and skipping the vanilla update,
 * and by making isSwimming always answer false.
 */
package org.peldavio.continuance.mixin;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerSwimmingMixin {
    @Inject(method = "updateSwimming", at = @At("HEAD"), cancellable = true)
    private void continuance$disableSwimming(CallbackInfo ci) {
        ((Player) (Object) this).setSwimming(false);
        // Cancelling after the flag is cleared skips the rest of updateSwimming, so nothing in it
        // can set the flag back.
        ci.cancel();
    }

    @Inject(method = "isSwimming", at = @At("HEAD"), cancellable = true)
    private void continuance$neverReportSwimming(CallbackInfoReturnable<Boolean> cir) {
        // Callers that read isSwimming directly get false even if something else has set the
        // swimming flag.
        cir.setReturnValue(false);
    }
}
