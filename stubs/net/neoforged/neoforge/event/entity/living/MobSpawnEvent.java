// Stand-in for the host's MobSpawnEvent: the checks a mob passes before it spawns.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.Event;

public abstract class MobSpawnEvent extends LivingEvent {
    protected MobSpawnEvent(Mob mob) {
        super(mob);
    }

    @Override
    public Mob getEntity() {
        return (Mob) super.getEntity();
    }

    /**
     * Whether a mob of this type may spawn at a position, asked before one is created.
     */
    public static final class SpawnPlacementCheck extends Event {
        private final EntityType<?> entityType;
        private Result result = Result.DEFAULT;

        public SpawnPlacementCheck(EntityType<?> entityType) {
            this.entityType = entityType;
        }

        public EntityType<?> getEntityType() {
            return entityType;
        }

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public enum Result {
            SUCCEED,
            DEFAULT,
            FAIL
        }
    }

    /**
     * Whether a created mob may stay at its position.
     */
    public static final class PositionCheck extends MobSpawnEvent {
        private Result result = Result.DEFAULT;

        public PositionCheck(Mob mob) {
            super(mob);
        }

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public enum Result {
            SUCCEED,
            DEFAULT,
            FAIL
        }
    }
}
