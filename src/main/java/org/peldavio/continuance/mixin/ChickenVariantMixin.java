/*
 * Forces every chicken onto the default look variant and the classic sound variant. This happens
 * when spawn finalization ends and again after its save data is read, so a variant chosen by
 * spawning or restored from disk is overwritten. Both hooks call one private helper. It looks each
 * key up in the entity's registry access and applies the entry only when the registry has it.
 */
package org.peldavio.continuance.mixin;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.animal.chicken.ChickenSoundVariant;
import net.minecraft.world.entity.animal.chicken.ChickenSoundVariants;
import net.minecraft.world.entity.animal.chicken.ChickenVariants;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Chicken.class)
public abstract class ChickenVariantMixin {
    /**
     * Invoker giving this mixin access to Chicken's setSoundVariant. The look variant is set
     * through the chicken's own setVariant, which the helper can call directly.
     */
    @Invoker("setSoundVariant")
    protected abstract void continuance$setSoundVariant(Holder<ChickenSoundVariant> soundVariant);

    /**
     * Injected at TAIL, after vanilla has picked its variants, so this override is what remains.
     * The returned spawn data is left as vanilla produced it.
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
     * Runs after loading finishes, so a variant read from save data is replaced too.
     */
    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void continuance$useLegacyVariantOnLoad(ValueInput input, CallbackInfo ci) {
        continuance$useLegacyVariant();
    }

    /**
     * lookupOrThrow throws if a whole registry is missing. A registry that lacks the DEFAULT or
     * CLASSIC entry just leaves that variant as it was.
     */
    private void continuance$useLegacyVariant() {
        Chicken chicken = (Chicken) (Object) this;
        chicken.registryAccess().lookupOrThrow(Registries.CHICKEN_VARIANT)
            .get(ChickenVariants.DEFAULT)
            .ifPresent(chicken::setVariant);
        chicken.registryAccess().lookupOrThrow(Registries.CHICKEN_SOUND_VARIANT)
            .get(ChickenSoundVariants.CLASSIC)
            .ifPresent(this::continuance$setSoundVariant);
    }
}
