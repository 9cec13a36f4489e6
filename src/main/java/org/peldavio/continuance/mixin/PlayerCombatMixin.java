/*
 * Replaces three attack-timing answers for players at HEAD with constants. The swing always counts
 * as fully charged, an item is never too slow to attack with, and the strength delay is fixed.
 */
package org.peldavio.continuance.mixin;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerCombatMixin {
    @Inject(method = "getAttackStrengthScale", at = @At("HEAD"), cancellable = true)
    private void continuance$alwaysFullAttackStrength(float partialTick, CallbackInfoReturnable<Float> cir) {
        // 1.0 reports a full charge for any partial tick, however soon after the last attack.
        cir.setReturnValue(1.0F);
    }

    @Inject(method = "cannotAttackWithItem", at = @At("HEAD"), cancellable = true)
    private void continuance$allowImmediateItemAttack(ItemStack itemStack, int tolerance, CallbackInfoReturnable<Boolean> cir) {
        // false for every item and tolerance, so an attack is never refused for still recharging.
        cir.setReturnValue(false);
    }

    @Inject(method = "getCurrentItemAttackStrengthDelay", at = @At("HEAD"), cancellable = true)
    private void continuance$shortAttackDelay(CallbackInfoReturnable<Float> cir) {
        // A fixed delay of 1.0, whatever the held item's attack speed.
        cir.setReturnValue(1.0F);
    }
}
