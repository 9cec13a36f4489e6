// Stand-in for the host's Recipe type.
package net.minecraft.world.item.crafting;

public interface Recipe<T> {
}
