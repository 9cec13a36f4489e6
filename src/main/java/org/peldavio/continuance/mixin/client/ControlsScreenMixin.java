/*
 * Cuts the controls screen's option list down to the crouch, attack and use toggles.
 */
package org.peldavio.continuance.mixin.client;

import net.minecraft.client.OptionInstance;
import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.options.controls.ControlsScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ControlsScreen.class)
public abstract class ControlsScreenMixin {
    /**
     * Cancels at HEAD, so vanilla's array is never built and any option it would have listed
     * beyond these three is gone from the screen.
     */
    @Inject(method = "options", at = @At("HEAD"), cancellable = true)
    private static void continuance$removeModernControlOptions(Options options, CallbackInfoReturnable<OptionInstance<?>[]> cir) {
        cir.setReturnValue(new OptionInstance[] {
                options.toggleCrouch(),
                options.toggleAttack(),
                options.toggleUse()
        });
    }
}
