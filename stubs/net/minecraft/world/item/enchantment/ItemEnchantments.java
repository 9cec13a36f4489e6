// Stand-in for the host's ItemEnchantments component: enchantment holders with their levels.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.Holder;

public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

    private final Map<Holder<Enchantment>, Integer> enchantments;

    private ItemEnchantments(Map<Holder<Enchantment>, Integer> enchantments) {
        this.enchantments = enchantments;
    }

    public boolean isEmpty() {
        return enchantments.isEmpty();
    }

    public Set<Holder<Enchantment>> keySet() {
        return enchantments.keySet();
    }

    public static final class Mutable {
        private final Map<Holder<Enchantment>, Integer> enchantments;

        public Mutable(ItemEnchantments enchantments) {
            this.enchantments = new LinkedHashMap<>(enchantments.enchantments);
        }

        public Set<Holder<Enchantment>> keySet() {
            return enchantments.keySet();
        }

        /**
         * Stores any level; the game removes the enchantment at levels 0 or below and caps others
         * at 255.
         */
        public void set(Holder<Enchantment> enchantment, int level) {
            enchantments.put(enchantment, level);
        }

        public void removeIf(Predicate<Holder<Enchantment>> predicate) {
            enchantments.keySet().removeIf(predicate);
        }

        public ItemEnchantments toImmutable() {
            return new ItemEnchantments(Map.copyOf(enchantments));
        }
    }
}
