// Stand-in for the host's PigVariant: a data-driven registry entry.
package net.minecraft.world.entity.animal.pig;

public final class PigVariant {
}
