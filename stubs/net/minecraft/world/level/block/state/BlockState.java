// Stand-in for the host's BlockState: a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

/**
 * setValue accepts any property name and adds it to the state, where the game throws for a
 * property the block lacks.
 */
public record BlockState(Block block, Map<String, String> values) {
    public Block getBlock() {
        return block;
    }

    public boolean hasBlockEntity() {
        return block.hasBlockEntity();
    }

    /**
     * A waterlogged state holds water.
     */
    public FluidState getFluidState() {
        return "true".equals(values.get("waterlogged")) ? new FluidState(Blocks.WATER) : FluidState.EMPTY;
    }

    public BlockState setValue(String property, String value) {
        Map<String, String> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, Map.copyOf(changed));
    }
}
