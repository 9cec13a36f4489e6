// Stand-in for the host's BlockEvent: blocks placed by an entity, one or several at once.
package net.neoforged.neoforge.event.level;

import java.util.List;

import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.common.util.BlockSnapshot;

/**
 * Neither this nor EntityPlaceEvent holds level, position, state or placing entity, unlike
 * NeoForge, where they carry these.
 */
public abstract class BlockEvent extends Event {
    /**
     * The snapshot's position already holds the placed block.
     */
    public static class EntityPlaceEvent extends BlockEvent implements ICancellableEvent {
        private final BlockSnapshot blockSnapshot;

        public EntityPlaceEvent(BlockSnapshot blockSnapshot) {
            this.blockSnapshot = blockSnapshot;
        }

        public BlockState getPlacedBlock() {
            return blockSnapshot.getCurrentState();
        }
    }

    public static final class EntityMultiPlaceEvent extends EntityPlaceEvent {
        private final List<BlockSnapshot> blockSnapshots;

        public EntityMultiPlaceEvent(List<BlockSnapshot> blockSnapshots) {
            super(blockSnapshots.get(0));
            this.blockSnapshots = List.copyOf(blockSnapshots);
        }

        public List<BlockSnapshot> getReplacedBlockSnapshots() {
            return blockSnapshots;
        }
    }
}
