/*
 * Keeps each villager's data in the form produced by the project's villager rules. Every
 * setVillagerData call is intercepted: if normalizing changes the data, a nested call stores the
 * normalized value and the original call is cancelled. After spawning and after loading from save
 * data, the current data is normalized the same way and the shadowed spawn flag is cleared. A
 * unique flag marks the nested call so the hook lets it pass through unchanged.
 */
package org.peldavio.continuance.mixin;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.npc.villager.VillagerData;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;

import org.peldavio.continuance.core.LegacyVillagerRules;
import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Villager.class)
public abstract class VillagerMixin {
    /**
     * Shadowed flag, set false at the end of both finalizeSpawn and readAdditionalSaveData.
     */
    @Shadow private boolean assignProfessionWhenSpawned;

    // Guards against re-entering normalization when setVillagerData is called from within it.
    @Unique private boolean continuance$normalizingVillagerData;

    @Shadow public abstract VillagerData getVillagerData();

    @Shadow public abstract void setVillagerData(VillagerData data);

    @Inject(method = "setVillagerData", at = @At("HEAD"), cancellable = true)
    private void continuance$normalizeVillagerData(VillagerData data, CallbackInfo ci) {
        // The flag is true only while the nested setVillagerData below runs; returning here lets
        // that call store the normalized value through the original body.
        if (this.continuance$normalizingVillagerData) {
            return;
        }

        Villager villager = (Villager) (Object) this;
        VillagerData normalized = LegacyVillagerRules.normalize(data, villager.registryAccess());
        // Data already in normalized form falls through to the original body untouched.
        if (normalized.equals(data)) {
            return;
        }

        this.continuance$normalizingVillagerData = true;
        try {
            this.setVillagerData(normalized);
        } finally {
            this.continuance$normalizingVillagerData = false;
        }
        // The nested call has already stored the normalized data, so the original call must not go
        // on to write the raw argument.
        ci.cancel();
    }

    @Inject(method = "finalizeSpawn", at = @At("TAIL"))
    private void continuance$normalizeVillagerOnSpawn(
        ServerLevelAccessor level,
        DifficultyInstance difficulty,
        EntitySpawnReason spawnReason,
        @Nullable SpawnGroupData groupData,
        CallbackInfoReturnable<SpawnGroupData> cir
    ) {
        // Runs at TAIL, after the original spawn logic, so normalization sees the data that logic
        // left behind.
        this.assignProfessionWhenSpawned = false;
        this.continuance$normalizeCurrentVillagerData();
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void continuance$normalizeVillagerOnLoad(ValueInput input, CallbackInfo ci) {
        this.assignProfessionWhenSpawned = false;
        this.continuance$normalizeCurrentVillagerData();
    }

    @Unique
    private void continuance$normalizeCurrentVillagerData() {
        if (this.continuance$normalizingVillagerData) {
            return;
        }

        Villager villager = (Villager) (Object) this;
        VillagerData data = this.getVillagerData();
        VillagerData normalized = LegacyVillagerRules.normalize(data, villager.registryAccess());
        if (normalized.equals(data)) {
            return;
        }

        this.continuance$normalizingVillagerData = true;
        try {
            this.setVillagerData(normalized);
        } finally {
            this.continuance$normalizingVillagerData = false;
        }
    }
}
