/*
 * Filters villager trade lists through LegacyVillagerRules at two points. One is each time
 * getOffers returns; the other is after the villager's save data has been read. Both generated and
 * loaded offers therefore go through the same rule.
 */
package org.peldavio.continuance.mixin;

import net.minecraft.world.entity.npc.villager.AbstractVillager;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.storage.ValueInput;

import org.peldavio.continuance.core.LegacyVillagerRules;
import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractVillager.class)
public abstract class AbstractVillagerMixin {
    /**
     * Shadow of the villager's own offers field, read after loading so the stored list can be
     * filtered directly.
     */
    @Shadow
    protected @Nullable MerchantOffers offers;

    // Removes post-legacy villager trades every time the offers are read.
    @Inject(method = "getOffers", at = @At("RETURN"))
    private void continuance$removePostLegacyGeneratedOffers(CallbackInfoReturnable<MerchantOffers> cir) {
        // The helper's result is not used, so any filtering has to act on the returned list object
        // itself.
        LegacyVillagerRules.removePostLegacyOffers(cir.getReturnValue());
    }

    // On load, removes generated trades that legacy villagers never had but vanilla keeps.
    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void continuance$removePostLegacySavedOffers(ValueInput input, CallbackInfo ci) {
        // The offers field may still be null after loading, and then the call is skipped.
        if (this.offers != null) {
            LegacyVillagerRules.removePostLegacyOffers(this.offers);
        }
    }
}
