// Stand-in for the host's Block: a block type with its default state and whether it holds a block entity.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultBlockState;
    private final boolean hasBlockEntity;

    public Block() {
        this(Map.of(), false);
    }

    /**
     * The default state holds every property this block has, with its default value.
     */
    public Block(Map<String, String> defaultProperties, boolean hasBlockEntity) {
        this.defaultBlockState = new BlockState(this, Map.copyOf(defaultProperties));
        this.hasBlockEntity = hasBlockEntity;
    }

    public BlockState defaultBlockState() {
        return defaultBlockState;
    }

    public boolean hasBlockEntity() {
        return hasBlockEntity;
    }

    /**
     * The default state with the values of the properties this block shares with the given state.
     */
    public BlockState withPropertiesOf(BlockState state) {
        Map<String, String> values = new HashMap<>(defaultBlockState.values());
        values.replaceAll((property, value) -> state.values().getOrDefault(property, value));
        return new BlockState(this, Map.copyOf(values));
    }
}
