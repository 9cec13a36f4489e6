// Stand-in for the host's MultiNoiseBiomeSource: picks one of its biomes by the sampled climate.
package net.minecraft.world.level.biome;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.Holder;

/**
 * Indexes its list by the sample modulo the list's size, where the game matches the sample against
 * climate points.
 */
public class MultiNoiseBiomeSource extends BiomeSource {
    private final List<Holder<Biome>> biomes;

    public MultiNoiseBiomeSource(List<Holder<Biome>> biomes) {
        this.biomes = List.copyOf(biomes);
    }

    @Override
    public Set<Holder<Biome>> possibleBiomes() {
        return new LinkedHashSet<>(biomes);
    }

    @Override
    public Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ, Climate.Sampler sampler) {
        return biomes.get((int) Math.floorMod(sampler.sample(quartX, quartY, quartZ), (long) biomes.size()));
    }
}
