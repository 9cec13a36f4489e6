// Stand-in for the host's Pig: a mob with a look and a sound variant.
package net.minecraft.world.entity.animal.pig;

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

public class Pig extends Mob {
    private @Nullable Holder<PigVariant> variant;
    private @Nullable Holder<PigSoundVariant> soundVariant;

    public Pig(EntityType<? extends Pig> type, Level level) {
        super(type, level);
    }

    /**
     * Null until a spawn or a load sets it; the game always holds a variant, falling back to the
     * default.
     */
    public @Nullable Holder<PigVariant> getVariant() {
        return variant;
    }

    private void setVariant(Holder<PigVariant> variant) {
        this.variant = variant;
    }

    public @Nullable Holder<PigSoundVariant> getSoundVariant() {
        return soundVariant;
    }

    private void setSoundVariant(Holder<PigSoundVariant> soundVariant) {
        this.soundVariant = soundVariant;
    }

    @Override
    public @Nullable SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            EntitySpawnReason spawnReason,
            @Nullable SpawnGroupData groupData
    ) {
        // The game chooses the variant from the spawn biome and context; here every spawn gets the
        // last one registered.
        spawnVariant(Registries.PIG_VARIANT).ifPresent(this::setVariant);
        spawnVariant(Registries.PIG_SOUND_VARIANT).ifPresent(this::setSoundVariant);
        return super.finalizeSpawn(level, difficulty, spawnReason, groupData);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        savedVariant(input, "variant", Registries.PIG_VARIANT).ifPresent(this::setVariant);
        savedVariant(input, "sound_variant", Registries.PIG_SOUND_VARIANT).ifPresent(this::setSoundVariant);
    }
}
