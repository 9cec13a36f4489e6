// Stand-in for the host's Villager: its villager data, set on spawn and read on load.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;

import org.jspecify.annotations.Nullable;

public class Villager extends AbstractVillager {
    private VillagerData villagerData;
    private boolean assignProfessionWhenSpawned;

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
        this.villagerData = VillagerData.createDefault(level.registryAccess());
    }

    public VillagerData getVillagerData() {
        return villagerData;
    }

    public void setVillagerData(VillagerData data) {
        this.villagerData = data;
    }

    /**
     * A villager spawned with a structure takes a profession from a nearby workstation.
     */
    @Override
    public @Nullable SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            EntitySpawnReason spawnReason,
            @Nullable SpawnGroupData groupData
    ) {
        // Only the structure case is handled; the game's Villager also takes its type from the
        // biome for some spawn reasons.
        if (spawnReason == EntitySpawnReason.STRUCTURE) {
            this.assignProfessionWhenSpawned = true;
        }
        return super.finalizeSpawn(level, difficulty, spawnReason, groupData);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        input.read("VillagerData", VillagerData.class).ifPresent(data -> this.villagerData = data);
        this.assignProfessionWhenSpawned = input.read("AssignProfessionWhenSpawned", Boolean.class).orElse(false);
    }
}
