// Stand-in for the host's Climate: the noise sampled at a position.
package net.minecraft.world.level.biome;

public final class Climate {
    private Climate() {
    }

    @FunctionalInterface
    public interface Sampler {
        long sample(int quartX, int quartY, int quartZ);
    }
}
