/*
 * Puts every pig on the default look variant and the classic sound variant, at the end of spawn
 * finalization and again after loading save data. Whatever variant spawning chose or disk stored
 * is overwritten. Both hooks use one helper that resolves each key through the entity's registries
 * and applies it only when present. Both setters are reached through invokers.
 */
package org.peldavio.continuance.mixin;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.entity.animal.pig.PigSoundVariant;
import net.minecraft.world.entity.animal.pig.PigSoundVariants;
import net.minecraft.world.entity.animal.pig.PigVariant;
import net.minecraft.world.entity.animal.pig.PigVariants;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Pig.class)
public abstract class PigVariantMixin {
    /**
     * Invoker for Pig's setVariant; the helper sets the look variant through it.
     */
    @Invoker("setVariant")
    protected abstract void continuance$setVariant(Holder<PigVariant> variant);

    /**
     * Invoker for Pig's setSoundVariant, used the same way.
     */
    @Invoker("setSoundVariant")
    protected abstract void continuance$setSoundVariant(Holder<PigSoundVariant> soundVariant);

    /**
     * At TAIL, after vanilla's own variant pick, so the override stands. The returned spawn data
     * is untouched.
     */
    @Inject(method = "finalizeSpawn", at = @At("TAIL"))
    private void continuance$useLegacyVariant(
        ServerLevelAccessor level,
        DifficultyInstance difficulty,
        EntitySpawnReason spawnReason,
        @Nullable SpawnGroupData groupData,
        CallbackInfoReturnable<SpawnGroupData> cir
    ) {
        continuance$useLegacyVariant();
    }

    /**
     * Runs once loading is done, replacing any variant read from save data.
     */
    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void continuance$useLegacyVariantOnLoad(ValueInput input, CallbackInfo ci) {
        continuance$useLegacyVariant();
    }

    /**
     * lookupOrThrow throws only if a whole registry is absent. A missing DEFAULT or CLASSIC entry
     * leaves that variant unchanged.
     */
    private void continuance$useLegacyVariant() {
        Pig pig = (Pig) (Object) this;
        pig.registryAccess().lookupOrThrow(Registries.PIG_VARIANT)
            .get(PigVariants.DEFAULT)
            .ifPresent(this::continuance$setVariant);
        pig.registryAccess().lookupOrThrow(Registries.PIG_SOUND_VARIANT)
            .get(PigSoundVariants.CLASSIC)
            .ifPresent(this::continuance$setSoundVariant);
    }
}
