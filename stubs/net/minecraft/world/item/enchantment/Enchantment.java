// Stand-in for the host's Enchantment: a data-driven registry entry.
package net.minecraft.world.item.enchantment;

public final class Enchantment {
}
