/*
 * Normalizes villager data and trade lists toward the legacy profile. Every villager is reset to
 * the plains type at level 1, and its profession is folded onto a small legacy set. Trade offers
 * are dropped or cleaned using the item ban and scrub rules in ContinuanceRules.
 */
package org.peldavio.continuance.core;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.npc.villager.VillagerData;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import net.minecraft.world.entity.npc.villager.VillagerType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

import org.peldavio.continuance.core.rules.ContinuanceRules;

public final class LegacyVillagerRules {
    private LegacyVillagerRules() {
    }

    /**
     * Type and level are reset first, and the profession is then mapped from the already
     * normalized data. For example, a level 3 desert mason comes back as a level 1 plains
     * weaponsmith.
     */
    public static VillagerData normalize(VillagerData data, HolderGetter.Provider registries) {
        VillagerData normalized = data.withType(registries, VillagerType.PLAINS).withLevel(1);
        return normalized.withProfession(registries, legacyProfessionFor(normalized.profession()));
    }

    /**
     * Edits the given list in place. Offers that are kept may still have had their result stack
     * changed by scrubbing.
     */
    public static void removePostLegacyOffers(MerchantOffers offers) {
        offers.removeIf(LegacyVillagerRules::removePostLegacyOffer);
    }

    /**
     * The ban check on all three stacks runs first, so any offer that touches a banned item is
     * dropped outright. Costs are only checked, while the result is also scrubbed in place. The
     * offer is then removed only if scrubbing emptied the result.
     */
    private static boolean removePostLegacyOffer(MerchantOffer offer) {
        if (isBannedTradeStack(offer.getBaseCostA())
                || isBannedTradeStack(offer.getCostB())
                || isBannedTradeStack(offer.getResult())) {
            return true;
        }

        ContinuanceRules.scrubStack(offer.getResult());
        return offer.getResult().isEmpty();
    }

    private static boolean isBannedTradeStack(ItemStack stack) {
        return !stack.isEmpty() && ContinuanceRules.isBannedItem(stack);
    }

    // Maps professions added after the legacy profile onto the closest legacy one.
    private static ResourceKey<VillagerProfession> legacyProfessionFor(Holder<VillagerProfession> profession) {
        if (profession.is(VillagerProfession.FARMER)
                || profession.is(VillagerProfession.LIBRARIAN)
                || profession.is(VillagerProfession.CLERIC)
                || profession.is(VillagerProfession.BUTCHER)
                || profession.is(VillagerProfession.WEAPONSMITH)
                || profession.is(VillagerProfession.NONE)) {
            // These six professions keep their own key; a holder with no key falls back to NONE.
            return profession.unwrapKey().orElse(VillagerProfession.NONE);
        }

        if (profession.is(VillagerProfession.CARTOGRAPHER)) {
            return VillagerProfession.LIBRARIAN;
        }
        if (profession.is(VillagerProfession.FISHERMAN)
                || profession.is(VillagerProfession.FLETCHER)
                || profession.is(VillagerProfession.SHEPHERD)) {
            return VillagerProfession.FARMER;
        }
        if (profession.is(VillagerProfession.LEATHERWORKER)) {
            return VillagerProfession.BUTCHER;
        }
        if (profession.is(VillagerProfession.ARMORER)
                || profession.is(VillagerProfession.TOOLSMITH)
                || profession.is(VillagerProfession.MASON)) {
            return VillagerProfession.WEAPONSMITH;
        }

        // Any profession not named above, including ones from other namespaces, maps to NONE.
        return VillagerProfession.NONE;
    }
}
