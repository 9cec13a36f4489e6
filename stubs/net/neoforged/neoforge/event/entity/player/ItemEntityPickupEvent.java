// Stand-in for the host's ItemEntityPickupEvent: an item entity about to be picked up.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.util.TriState;
import net.minecraft.world.entity.item.ItemEntity;
import net.neoforged.bus.api.Event;

/**
 * Holds no player, unlike NeoForge's event, which also names who picks the item up.
 */
public abstract class ItemEntityPickupEvent extends Event {
    private final ItemEntity itemEntity;

    protected ItemEntityPickupEvent(ItemEntity itemEntity) {
        this.itemEntity = itemEntity;
    }

    public ItemEntity getItemEntity() {
        return itemEntity;
    }

    public static final class Pre extends ItemEntityPickupEvent {
        private TriState canPickup = TriState.DEFAULT;

        public Pre(ItemEntity itemEntity) {
            super(itemEntity);
        }

        public TriState canPickup() {
            return canPickup;
        }

        public void setCanPickup(TriState canPickup) {
            this.canPickup = canPickup;
        }
    }
}
