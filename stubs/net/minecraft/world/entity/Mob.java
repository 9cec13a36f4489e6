// Stand-in for the host's Mob: a living entity that is set up when it spawns.
package net.minecraft.world.entity;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;

import org.jspecify.annotations.Nullable;

public abstract class Mob extends LivingEntity {
    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public @Nullable SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            EntitySpawnReason spawnReason,
            @Nullable SpawnGroupData groupData
    ) {
        return groupData;
    }

    /**
     * The variant a new mob of this kind gets; the stand-in takes the last one registered.
     */
    protected <T> Optional<Holder.Reference<T>> spawnVariant(ResourceKey<Registry<T>> registry) {
        return registryAccess().lookupOrThrow(registry).listElements().reduce((first, second) -> second);
    }

    /**
     * The variant saved under the given key, by its id.
     */
    protected <T> Optional<Holder.Reference<T>> savedVariant(ValueInput input, String key, ResourceKey<Registry<T>> registry) {
        return input.getString(key).flatMap(id -> registryAccess().lookupOrThrow(registry).get(Identifier.parse(id)));
    }
}
