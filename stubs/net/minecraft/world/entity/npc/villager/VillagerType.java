// Stand-in for the host's VillagerType: a registry entry, the vanilla type keys and the type a biome gives.
package net.minecraft.world.entity.npc.villager;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

public final class VillagerType {
    public static final ResourceKey<VillagerType> DESERT = key("desert");
    public static final ResourceKey<VillagerType> JUNGLE = key("jungle");
    public static final ResourceKey<VillagerType> PLAINS = key("plains");
    public static final ResourceKey<VillagerType> SAVANNA = key("savanna");
    public static final ResourceKey<VillagerType> SNOW = key("snow");
    public static final ResourceKey<VillagerType> SWAMP = key("swamp");
    public static final ResourceKey<VillagerType> TAIGA = key("taiga");
    public static final List<ResourceKey<VillagerType>> ALL = List.of(DESERT, JUNGLE, PLAINS, SAVANNA, SNOW, SWAMP, TAIGA);

    /**
     * Maps one biome per type; the game's table also maps related biomes, such as badlands to
     * desert and mangrove swamp to swamp, which fall back to plains here.
     */
    private static final Map<ResourceKey<Biome>, ResourceKey<VillagerType>> BY_BIOME = Map.of(
            Biomes.DESERT, DESERT,
            Biomes.JUNGLE, JUNGLE,
            Biomes.SAVANNA, SAVANNA,
            Biomes.SNOWY_TAIGA, SNOW,
            Biomes.SWAMP, SWAMP,
            Biomes.TAIGA, TAIGA);

    private static ResourceKey<VillagerType> key(String path) {
        return ResourceKey.create(Registries.VILLAGER_TYPE, Identifier.withDefaultNamespace(path));
    }

    public static ResourceKey<VillagerType> byBiome(Holder<Biome> biome) {
        return biome.unwrapKey().map(BY_BIOME::get).orElse(PLAINS);
    }
}
