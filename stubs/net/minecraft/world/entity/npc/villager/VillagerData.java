// Stand-in for the host's VillagerData: a villager's type, profession and level.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;

/**
 * Keeps any level as passed; the game's VillagerData raises a level below 1 to 1 in its
 * constructor.
 */
public record VillagerData(Holder<VillagerType> type, Holder<VillagerProfession> profession, int level) {
    /**
     * A plains villager with no profession, at level 1.
     */
    public static VillagerData createDefault(HolderGetter.Provider registries) {
        return new VillagerData(
                registries.lookupOrThrow(Registries.VILLAGER_TYPE).getOrThrow(VillagerType.PLAINS),
                registries.lookupOrThrow(Registries.VILLAGER_PROFESSION).getOrThrow(VillagerProfession.NONE),
                1);
    }

    public VillagerData withType(HolderGetter.Provider registries, ResourceKey<VillagerType> type) {
        return new VillagerData(registries.lookupOrThrow(Registries.VILLAGER_TYPE).getOrThrow(type), profession, level);
    }

    public VillagerData withProfession(HolderGetter.Provider registries, ResourceKey<VillagerProfession> profession) {
        return new VillagerData(type, registries.lookupOrThrow(Registries.VILLAGER_PROFESSION).getOrThrow(profession), level);
    }

    public VillagerData withLevel(int level) {
        return new VillagerData(type, profession, level);
    }
}
