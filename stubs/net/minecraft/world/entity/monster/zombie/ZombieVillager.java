// Stand-in for the host's ZombieVillager: a zombie that keeps its villager data.
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.npc.villager.VillagerData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;

import org.jspecify.annotations.Nullable;

public class ZombieVillager extends Zombie {
    private VillagerData villagerData;

    public ZombieVillager(EntityType<? extends ZombieVillager> type, Level level) {
        super(type, level);
        this.villagerData = VillagerData.createDefault(level.registryAccess());
    }

    public VillagerData getVillagerData() {
        return villagerData;
    }

    public void setVillagerData(VillagerData data) {
        this.villagerData = data;
    }

    @Override
    public @Nullable SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            EntitySpawnReason spawnReason,
            @Nullable SpawnGroupData groupData
    ) {
        // Only passes on to Mob; the game's ZombieVillager also sets its villager type from the
        // biome at its position here.
        return super.finalizeSpawn(level, difficulty, spawnReason, groupData);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        input.read("VillagerData", VillagerData.class).ifPresent(data -> this.villagerData = data);
    }
}
