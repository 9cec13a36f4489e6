/*
 * Replaces the window title and the reported launched version with fixed branding strings.
 */
package org.peldavio.continuance.mixin.client;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecraft.class)
public abstract class MinecraftBrandingMixin {
    /**
     * Cancelled at HEAD, so vanilla's title building is skipped entirely.
     */
    @Inject(method = "createTitle", at = @At("HEAD"), cancellable = true)
    private void continuance$replaceWindowTitle(CallbackInfoReturnable<String> cir) {
        cir.setReturnValue("Continuance");
    }

    /**
     * Every caller that reads the launched version gets this fixed string instead.
     */
    @Inject(method = "getLaunchedVersion", at = @At("HEAD"), cancellable = true)
    private void continuance$replaceLaunchedVersion(CallbackInfoReturnable<String> cir) {
        cir.setReturnValue("Continuance 1.7.10");
    }
}
