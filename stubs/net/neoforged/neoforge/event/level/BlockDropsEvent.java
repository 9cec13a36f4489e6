// Stand-in for the host's BlockDropsEvent: the item entities a broken block is about to drop.
package net.neoforged.neoforge.event.level;

import java.util.List;

import net.minecraft.world.entity.item.ItemEntity;
import net.neoforged.bus.api.Event;

public final class BlockDropsEvent extends Event {
    private final List<ItemEntity> drops;

    public BlockDropsEvent(List<ItemEntity> drops) {
        this.drops = drops;
    }

    public List<ItemEntity> getDrops() {
        return drops;
    }
}
