// Stand-in for the host's Biome: a data-driven registry entry.
package net.minecraft.world.level.biome;

public final class Biome {
}
