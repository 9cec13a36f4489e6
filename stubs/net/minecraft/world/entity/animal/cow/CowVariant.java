// Stand-in for the host's CowVariant: a data-driven registry entry.
package net.minecraft.world.entity.animal.cow;

public final class CowVariant {
}
