// Stand-in for the host's ItemTossEvent: a player about to throw an item.
package net.neoforged.neoforge.event.entity.item;

import net.minecraft.world.entity.item.ItemEntity;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.event.entity.EntityEvent;

public final class ItemTossEvent extends EntityEvent implements ICancellableEvent {
    public ItemTossEvent(ItemEntity entity) {
        super(entity);
    }

    @Override
    public ItemEntity getEntity() {
        return (ItemEntity) super.getEntity();
    }
}
