// Stand-in for the host's AnvilCraftEvent: a player about to take an anvil's output.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class AnvilCraftEvent extends PlayerEvent {
    private final ItemStack output;

    protected AnvilCraftEvent(Player player, ItemStack output) {
        super(player);
        this.output = output;
    }

    public ItemStack getOutput() {
        return output;
    }

    public static final class Pre extends AnvilCraftEvent implements ICancellableEvent {
        public Pre(Player player, ItemStack output) {
            super(player, output);
        }
    }
}
