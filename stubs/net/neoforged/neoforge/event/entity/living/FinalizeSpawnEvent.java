// Stand-in for the host's FinalizeSpawnEvent: a mob about to be set up and added.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.ICancellableEvent;

public final class FinalizeSpawnEvent extends MobSpawnEvent implements ICancellableEvent {
    private boolean spawnCancelled;

    public FinalizeSpawnEvent(Mob mob) {
        super(mob);
    }

    public boolean isSpawnCancelled() {
        return spawnCancelled;
    }

    public void setSpawnCancelled(boolean spawnCancelled) {
        this.spawnCancelled = spawnCancelled;
    }
}
