// Stand-in for the host's Wolf: a mob with a look and a sound variant.
package net.minecraft.world.entity.animal.wolf;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;

import org.jspecify.annotations.Nullable;

public class Wolf extends Mob {
    private @Nullable Holder<WolfVariant> variant;
    private @Nullable Holder<WolfSoundVariant> soundVariant;

    public Wolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }

    /**
     * Null until a spawn or a load sets it; the game's Wolf keeps its variant in synced data and
     * never gives null.
     */
    public @Nullable Holder<WolfVariant> getVariant() {
        return variant;
    }

    private void setVariant(Holder<WolfVariant> variant) {
        this.variant = variant;
    }

    /**
     * Likewise null until set, unlike the game's Wolf.
     */
    public @Nullable Holder<WolfSoundVariant> getSoundVariant() {
        return soundVariant;
    }

    private void setSoundVariant(Holder<WolfSoundVariant> soundVariant) {
        this.soundVariant = soundVariant;
    }

    @Override
    public @Nullable SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            EntitySpawnReason spawnReason,
            @Nullable SpawnGroupData groupData
    ) {
        spawnVariant(Registries.WOLF_VARIANT).ifPresent(this::setVariant);
        spawnVariant(Registries.WOLF_SOUND_VARIANT).ifPresent(this::setSoundVariant);
        return super.finalizeSpawn(level, difficulty, spawnReason, groupData);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        savedVariant(input, "variant", Registries.WOLF_VARIANT).ifPresent(this::setVariant);
        savedVariant(input, "sound_variant", Registries.WOLF_SOUND_VARIANT).ifPresent(this::setSoundVariant);
    }
}
