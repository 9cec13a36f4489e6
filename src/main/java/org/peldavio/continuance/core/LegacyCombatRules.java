package org.peldavio.continuance.core;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlocksAttacks;

/**
 * Sword blocking as in 1.7.10: a raised sword blocks half of the damage, with no delay.
 */
public final class LegacyCombatRules {
    private static final BlocksAttacks SWORD_BLOCKING =
            new BlocksAttacks(0.0F, List.of(new BlocksAttacks.DamageReduction(0.0F, 0.5F)));

    private LegacyCombatRules() {
    }

    public static BlocksAttacks swordBlockingComponent() {
        return SWORD_BLOCKING;
    }

    /**
     * Only a stack carrying the sword blocking component counts, so a shield's own blocking does
     * not.
     */
    public static boolean isSword(ItemStack stack) {
        return !stack.isEmpty() && SWORD_BLOCKING.equals(stack.get(DataComponents.BLOCKS_ATTACKS));
    }
}
