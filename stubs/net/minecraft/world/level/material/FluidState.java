// Stand-in for the host's FluidState: the fluid in a block, by the block it stands as on its own.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public record FluidState(@Nullable Block legacyBlock) {
    public static final FluidState EMPTY = new FluidState(null);

    public boolean isEmpty() {
        return legacyBlock == null;
    }

    public BlockState createLegacyBlock() {
        return (legacyBlock == null ? Blocks.AIR : legacyBlock).defaultBlockState();
    }
}
