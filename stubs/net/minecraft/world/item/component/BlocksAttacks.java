// Stand-in for the host's BlocksAttacks component: how long raising the item takes and how much damage it blocks.
package net.minecraft.world.item.component;

import java.util.List;

public record BlocksAttacks(float blockDelaySeconds, List<DamageReduction> damageReductions) {
    /**
     * Blocked damage is base + factor * incoming damage.
     */
    public record DamageReduction(float base, float factor) {
    }
}
