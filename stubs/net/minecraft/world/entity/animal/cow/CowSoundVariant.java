// Stand-in for the host's CowSoundVariant: a data-driven registry entry.
package net.minecraft.world.entity.animal.cow;

public final class CowSoundVariant {
}
