// Stand-in for the host's Cow: a mob with a look and a sound variant.
package net.minecraft.world.entity.animal.cow;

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

public class Cow extends Mob {
    private @Nullable Holder<CowVariant> variant;
    private @Nullable Holder<CowSoundVariant> soundVariant;

    public Cow(EntityType<? extends Cow> type, Level level) {
        super(type, level);
    }

    /**
     * Null until a spawn or a load sets it; the game always holds a variant, falling back to the
     * default.
     */
    public @Nullable Holder<CowVariant> getVariant() {
        return variant;
    }

    public void setVariant(Holder<CowVariant> variant) {
        this.variant = variant;
    }

    public @Nullable Holder<CowSoundVariant> getSoundVariant() {
        return soundVariant;
    }

    private void setSoundVariant(Holder<CowSoundVariant> soundVariant) {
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
        spawnVariant(Registries.COW_VARIANT).ifPresent(this::setVariant);
        spawnVariant(Registries.COW_SOUND_VARIANT).ifPresent(this::setSoundVariant);
        return super.finalizeSpawn(level, difficulty, spawnReason, groupData);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        savedVariant(input, "variant", Registries.COW_VARIANT).ifPresent(this::setVariant);
        savedVariant(input, "sound_variant", Registries.COW_SOUND_VARIANT).ifPresent(this::setSoundVariant);
    }
}
