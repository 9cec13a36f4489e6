// Stand-in for the host's ChickenSoundVariant: a data-driven registry entry.
package net.minecraft.world.entity.animal.chicken;

public final class ChickenSoundVariant {
}
