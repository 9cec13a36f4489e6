// Stand-in for the host's BlockSnapshot: a position of a level, read as it is now.
package net.neoforged.neoforge.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public record BlockSnapshot(Level level, BlockPos pos) {
    public BlockState getCurrentState() {
        return level.getBlockState(pos);
    }
}
