/*
 * Sets each wolf's variant and sound variant to fixed registry entries at the end of spawning and
 * at the end of loading from save data. Both hooks call one shared helper. The helper reads the
 * two registries from the wolf's registry access and applies the entries through invokers for the
 * wolf's own setters.
 */
package org.peldavio.continuance.mixin;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.animal.wolf.WolfSoundVariant;
import net.minecraft.world.entity.animal.wolf.WolfSoundVariants;
import net.minecraft.world.entity.animal.wolf.WolfVariant;
import net.minecraft.world.entity.animal.wolf.WolfVariants;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Wolf.class)
public abstract class WolfVariantMixin {
    /**
     * Invoker exposing the wolf's own variant setter; the helper passes it the holder it looked
     * up.
     */
    @Invoker("setVariant")
    protected abstract void continuance$setVariant(Holder<WolfVariant> variant);

    @Invoker("setSoundVariant")
    protected abstract void continuance$setSoundVariant(Holder<WolfSoundVariant> soundVariant);

    @Inject(method = "finalizeSpawn", at = @At("TAIL"))
    private void continuance$useLegacyVariant(
        ServerLevelAccessor level,
        DifficultyInstance difficulty,
        EntitySpawnReason spawnReason,
        @Nullable SpawnGroupData groupData,
        CallbackInfoReturnable<SpawnGroupData> cir
    ) {
        // At TAIL, any variant the original spawn logic chose is overwritten.
        this.continuance$useLegacyVariant();
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void continuance$useLegacyVariantOnLoad(ValueInput input, CallbackInfo ci) {
        // Also applied after loading, so variants stored in save data are replaced as well.
        this.continuance$useLegacyVariant();
    }

    // Forces the default wolf variant and classic sound variant when they are registered.
    private void continuance$useLegacyVariant() {
        Wolf wolf = (Wolf) (Object) this;
        // lookupOrThrow throws if the registry itself is absent, while a missing entry only yields
        // an empty result and leaves the current variant as it is.
        wolf.registryAccess().lookupOrThrow(Registries.WOLF_VARIANT)
            .get(WolfVariants.DEFAULT)
            .ifPresent(this::continuance$setVariant);
        wolf.registryAccess().lookupOrThrow(Registries.WOLF_SOUND_VARIANT)
            .get(WolfSoundVariants.CLASSIC)
            .ifPresent(this::continuance$setSoundVariant);
    }
}
