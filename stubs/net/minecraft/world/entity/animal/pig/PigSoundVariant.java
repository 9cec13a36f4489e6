// Stand-in for the host's PigSoundVariant: a data-driven registry entry.
package net.minecraft.world.entity.animal.pig;

public final class PigSoundVariant {
}
