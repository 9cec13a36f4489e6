// Stand-in for the host's SweepAttackEvent: whether a player's attack sweeps.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Carries no attack target, unlike NeoForge's event.
 */
public final class SweepAttackEvent extends PlayerEvent implements ICancellableEvent {
    private boolean sweeping;

    public SweepAttackEvent(Player player, boolean sweeping) {
        super(player);
        this.sweeping = sweeping;
    }

    public boolean isSweeping() {
        return sweeping;
    }

    public void setSweeping(boolean sweeping) {
        this.sweeping = sweeping;
    }
}
