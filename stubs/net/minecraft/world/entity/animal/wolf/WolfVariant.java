// Stand-in for the host's WolfVariant: a data-driven registry entry.
package net.minecraft.world.entity.animal.wolf;

public final class WolfVariant {
}
