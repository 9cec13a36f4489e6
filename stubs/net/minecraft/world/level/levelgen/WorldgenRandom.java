// Stand-in for the host's WorldgenRandom: only its choice of random algorithm.
package net.minecraft.world.level.levelgen;

public final class WorldgenRandom {
    private WorldgenRandom() {
    }

    public enum Algorithm {
        LEGACY,
        XOROSHIRO
    }
}
