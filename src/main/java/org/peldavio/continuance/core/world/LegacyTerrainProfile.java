package org.peldavio.continuance.core.world;

import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.WorldgenRandom;

/**
 * Static-only holder; the private constructor stops instances, and nothing here holds mutable
 * state.
 */
public final class LegacyTerrainProfile {
    private static final int LEGACY_MAX_VIEW_DISTANCE = 10;
    private static final int LEGACY_MAX_SIMULATION_DISTANCE = 10;

    /**
     * One-step table: no replacement value appears as a key, so a lookup never needs chaining. For
     * example, DEEP_COLD_OCEAN gives COLD_OCEAN and GROVE gives SNOWY_TAIGA. Map.ofEntries builds
     * an immutable map and fails at class initialization if a key is listed twice.
     */
    private static final Map<ResourceKey<Biome>, ResourceKey<Biome>> BIOME_REPLACEMENTS = Map.ofEntries(
        Map.entry(Biomes.MANGROVE_SWAMP, Biomes.SWAMP),
        Map.entry(Biomes.CHERRY_GROVE, Biomes.FOREST),
        Map.entry(Biomes.PALE_GARDEN, Biomes.FOREST),

        Map.entry(Biomes.JUNGLE, Biomes.FOREST),
        Map.entry(Biomes.SPARSE_JUNGLE, Biomes.FOREST),
        Map.entry(Biomes.BAMBOO_JUNGLE, Biomes.FOREST),
        Map.entry(Biomes.DARK_FOREST, Biomes.FOREST),
        Map.entry(Biomes.OLD_GROWTH_BIRCH_FOREST, Biomes.BIRCH_FOREST),
        Map.entry(Biomes.OLD_GROWTH_PINE_TAIGA, Biomes.TAIGA),
        Map.entry(Biomes.OLD_GROWTH_SPRUCE_TAIGA, Biomes.TAIGA),

        Map.entry(Biomes.BADLANDS, Biomes.DESERT),
        Map.entry(Biomes.ERODED_BADLANDS, Biomes.DESERT),
        Map.entry(Biomes.WOODED_BADLANDS, Biomes.DESERT),

        Map.entry(Biomes.SAVANNA, Biomes.PLAINS),
        Map.entry(Biomes.SAVANNA_PLATEAU, Biomes.PLAINS),
        Map.entry(Biomes.WINDSWEPT_SAVANNA, Biomes.PLAINS),

        Map.entry(Biomes.DEEP_OCEAN, Biomes.OCEAN),
        Map.entry(Biomes.DEEP_LUKEWARM_OCEAN, Biomes.LUKEWARM_OCEAN),
        Map.entry(Biomes.DEEP_COLD_OCEAN, Biomes.COLD_OCEAN),
        Map.entry(Biomes.DEEP_FROZEN_OCEAN, Biomes.FROZEN_OCEAN),

        Map.entry(Biomes.MEADOW, Biomes.PLAINS),
        Map.entry(Biomes.GROVE, Biomes.SNOWY_TAIGA),
        Map.entry(Biomes.SNOWY_SLOPES, Biomes.SNOWY_TAIGA),
        Map.entry(Biomes.FROZEN_PEAKS, Biomes.WINDSWEPT_HILLS),
        Map.entry(Biomes.JAGGED_PEAKS, Biomes.WINDSWEPT_HILLS),
        Map.entry(Biomes.STONY_PEAKS, Biomes.WINDSWEPT_HILLS),

        Map.entry(Biomes.DRIPSTONE_CAVES, Biomes.PLAINS),
        Map.entry(Biomes.LUSH_CAVES, Biomes.PLAINS),
        Map.entry(Biomes.DEEP_DARK, Biomes.PLAINS),

        Map.entry(Biomes.CRIMSON_FOREST, Biomes.NETHER_WASTES),
        Map.entry(Biomes.WARPED_FOREST, Biomes.NETHER_WASTES),
        Map.entry(Biomes.SOUL_SAND_VALLEY, Biomes.NETHER_WASTES),
        Map.entry(Biomes.BASALT_DELTAS, Biomes.NETHER_WASTES),

        Map.entry(Biomes.SMALL_END_ISLANDS, Biomes.THE_END),
        Map.entry(Biomes.END_HIGHLANDS, Biomes.THE_END),
        Map.entry(Biomes.END_MIDLANDS, Biomes.THE_END),
        Map.entry(Biomes.END_BARRENS, Biomes.THE_END)
    );

    private LegacyTerrainProfile() {}

    /**
     * Wraps the map lookup, so any biome absent from the table, such as PLAINS, gives an empty
     * Optional, while JUNGLE gives FOREST.
     */
    public static Optional<ResourceKey<Biome>> replacementForBiome(ResourceKey<Biome> biome) {
        return Optional.ofNullable(BIOME_REPLACEMENTS.get(biome));
    }

    /**
     * A constant false that NoiseGeneratorSettingsMixin returns in place of each settings object's
     * own flag.
     */
    public static boolean aquifersEnabled() {
        return false;
    }

    public static boolean oreVeinsEnabled() {
        return false;
    }

    public static WorldgenRandom.Algorithm randomAlgorithm() {
        return WorldgenRandom.Algorithm.LEGACY;
    }

    /**
     * Caps from above only: 16 becomes 10 and 6 stays 6. Zero and negative values pass through
     * unchanged.
     */
    public static int clampViewDistance(int distance) {
        return Math.min(distance, LEGACY_MAX_VIEW_DISTANCE);
    }

    public static int clampSimulationDistance(int distance) {
        return Math.min(distance, LEGACY_MAX_SIMULATION_DISTANCE);
    }
}
