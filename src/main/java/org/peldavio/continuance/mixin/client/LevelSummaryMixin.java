/*
 * Makes every entry in the world list show the same fixed version text.
 */
package org.peldavio.continuance.mixin.client;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.storage.LevelSummary;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LevelSummary.class)
public abstract class LevelSummaryMixin {
    /**
     * Cancelled at HEAD, so the version stored with the save is never used for this label. Each
     * call builds a new literal component.
     */
    @Inject(method = "getWorldVersionName", at = @At("HEAD"), cancellable = true)
    private void continuance$replaceWorldListVersion(CallbackInfoReturnable<MutableComponent> cir) {
        cir.setReturnValue(Component.literal("Continuance 1.7.10"));
    }
}
