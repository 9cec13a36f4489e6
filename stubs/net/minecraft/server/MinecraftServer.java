// Stand-in for the host's MinecraftServer: the world folder, data registries and levels, started and ticked.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.chicken.ChickenSoundVariant;
import net.minecraft.world.entity.animal.chicken.ChickenSoundVariants;
import net.minecraft.world.entity.animal.chicken.ChickenVariant;
import net.minecraft.world.entity.animal.chicken.ChickenVariants;
import net.minecraft.world.entity.animal.cow.CowSoundVariant;
import net.minecraft.world.entity.animal.cow.CowSoundVariants;
import net.minecraft.world.entity.animal.cow.CowVariant;
import net.minecraft.world.entity.animal.cow.CowVariants;
import net.minecraft.world.entity.animal.pig.PigSoundVariant;
import net.minecraft.world.entity.animal.pig.PigSoundVariants;
import net.minecraft.world.entity.animal.pig.PigVariant;
import net.minecraft.world.entity.animal.pig.PigVariants;
import net.minecraft.world.entity.animal.wolf.WolfSoundVariant;
import net.minecraft.world.entity.animal.wolf.WolfSoundVariants;
import net.minecraft.world.entity.animal.wolf.WolfVariant;
import net.minecraft.world.entity.animal.wolf.WolfVariants;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import net.minecraft.world.entity.npc.villager.VillagerType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.jspecify.annotations.Nullable;

public class MinecraftServer {
    private final Path worldFolder;
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    /**
     * The data-driven registries hold what the vanilla data pack gives, in the order it gives it.
     */
    public MinecraftServer(Path worldFolder) {
        this.worldFolder = worldFolder;
        // Leaves the enchantment registry empty, whereas the game loads every vanilla enchantment
        // from data.
        registryAccess.add(Registries.ENCHANTMENT, Enchantment::new);
        registryAccess.add(Registries.VILLAGER_TYPE, VillagerType::new, VillagerType.ALL.toArray(ResourceKey[]::new));
        registryAccess.add(Registries.VILLAGER_PROFESSION, VillagerProfession::new, VillagerProfession.ALL.toArray(ResourceKey[]::new));
        // Registers two entries per variant registry, fewer than the game's data pack gives, so
        // code that counts or iterates variants sees a smaller set.
        registryAccess.add(Registries.CHICKEN_VARIANT, ChickenVariant::new, ChickenVariants.TEMPERATE, ChickenVariants.WARM);
        registryAccess.add(Registries.CHICKEN_SOUND_VARIANT, ChickenSoundVariant::new, ChickenSoundVariants.CLASSIC, ChickenSoundVariants.PICKY);
        registryAccess.add(Registries.COW_VARIANT, CowVariant::new, CowVariants.TEMPERATE, CowVariants.WARM);
        registryAccess.add(Registries.COW_SOUND_VARIANT, CowSoundVariant::new, CowSoundVariants.CLASSIC, CowSoundVariants.MOODY);
        registryAccess.add(Registries.PIG_VARIANT, PigVariant::new, PigVariants.TEMPERATE, PigVariants.WARM);
        registryAccess.add(Registries.PIG_SOUND_VARIANT, PigSoundVariant::new, PigSoundVariants.CLASSIC, PigSoundVariants.BIG);
        registryAccess.add(Registries.WOLF_VARIANT, WolfVariant::new, WolfVariants.PALE, WolfVariants.SPOTTED);
        registryAccess.add(Registries.WOLF_SOUND_VARIANT, WolfSoundVariant::new, WolfSoundVariants.CLASSIC, WolfSoundVariants.ANGRY);
        // Only the three vanilla dimensions; the game creates levels from the world's dimension
        // data.
        for (ResourceKey<Level> dimension : new ResourceKey[] {Level.OVERWORLD, Level.NETHER, Level.END}) {
            levels.put(dimension, new ServerLevel(this, dimension));
        }
    }

    public Path getWorldPath(LevelResource resource) {
        return worldFolder.resolve(resource.id()).normalize();
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public @Nullable ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public void initServer() {
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(this));
    }

    /**
     * One game tick: every level and its players, then the end-of-tick event.
     */
    public void tickServer(BooleanSupplier haveTime) {
        // Posts only the Post tick events, after level ticks; the game also posts Pre events and
        // fires player ticks from each player's own tick.
        for (ServerLevel level : levels.values()) {
            level.tick();
            for (ServerPlayer player : level.players()) {
                NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
            }
        }
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(haveTime, this));
    }
}
