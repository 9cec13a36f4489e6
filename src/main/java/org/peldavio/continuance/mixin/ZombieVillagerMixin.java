/*
 * Applies the project's villager normalization to zombie villagers, in the same way as the
 * villager hook but without touching any spawn flag. setVillagerData is intercepted at its head.
 * When normalization changes the data, a guarded nested call stores the normalized value and the
 * original call is cancelled. The same check runs on the current data at the end of spawning and
 * at the end of loading from save data.
 */
package org.peldavio.continuance.mixin;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.zombie.ZombieVillager;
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

@Mixin(ZombieVillager.class)
public abstract class ZombieVillagerMixin {
    // Guards against re-entering normalization when setVillagerData is called from within it.
    @Unique private boolean continuance$normalizingVillagerData;

    @Shadow public abstract VillagerData getVillagerData();

    @Shadow public abstract void setVillagerData(VillagerData data);

    @Inject(method = "setVillagerData", at = @At("HEAD"), cancellable = true)
    private void continuance$normalizeVillagerData(VillagerData data, CallbackInfo ci) {
        // True only during the nested call below, which must reach the original body instead of
        // being normalized again.
        if (this.continuance$normalizingVillagerData) {
            return;
        }

        ZombieVillager villager = (ZombieVillager) (Object) this;
        VillagerData normalized = LegacyVillagerRules.normalize(data, villager.registryAccess());
        // If normalize returns equal data, nothing is redirected and the original body stores the
        // argument as given.
        if (normalized.equals(data)) {
            return;
        }

        // The flag is reset in finally, so an exception from the nested call cannot leave later
        // calls bypassing normalization.
        this.continuance$normalizingVillagerData = true;
        try {
            this.setVillagerData(normalized);
        } finally {
            this.continuance$normalizingVillagerData = false;
        }
        // Cancelled only after the nested call has stored the normalized value, so the raw
        // argument is never written.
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
        // Runs at TAIL, so the data as the original spawn logic left it is checked once more.
        this.continuance$normalizeCurrentVillagerData();
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void continuance$normalizeVillagerOnLoad(ValueInput input, CallbackInfo ci) {
        this.continuance$normalizeCurrentVillagerData();
    }

    @Unique
    private void continuance$normalizeCurrentVillagerData() {
        if (this.continuance$normalizingVillagerData) {
            return;
        }

        ZombieVillager villager = (ZombieVillager) (Object) this;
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
