// Stand-in for the host's WolfSoundVariant: a data-driven registry entry.
package net.minecraft.world.entity.animal.wolf;

public final class WolfSoundVariant {
}
