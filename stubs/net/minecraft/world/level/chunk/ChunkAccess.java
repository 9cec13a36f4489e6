// Stand-in for the host's ChunkAccess: the block states and block entity positions of one chunk.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Keeps a state for any position, even one outside the chunk. For a block entity it records only
 * the position and never creates the block entity object.
 */
public abstract class ChunkAccess {
    private final ChunkPos pos;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Set<BlockPos> blockEntities = new HashSet<>();

    protected ChunkAccess(ChunkPos pos) {
        this.pos = pos;
    }

    public ChunkPos getPos() {
        return pos;
    }

    public Set<BlockPos> getBlockEntitiesPos() {
        return blockEntities;
    }

    public BlockState getBlockState(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public void setBlockState(BlockPos pos, BlockState state) {
        BlockPos key = pos.immutable();
        states.put(key, state);
        if (state.hasBlockEntity()) {
            blockEntities.add(key);
        }
    }

    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
    }
}
