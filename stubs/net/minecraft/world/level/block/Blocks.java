// Stand-in for the host's Blocks: the vanilla blocks the mod names.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Only the oak log has a property here. Water has no level, and the leaves have no distance,
 * persistent or waterlogged properties, unlike the game's blocks.
 */
public final class Blocks {
    public static final Block AIR = register("air", new Block());
    public static final Block STONE = register("stone", new Block());
    public static final Block GRAVEL = register("gravel", new Block());
    public static final Block BEDROCK = register("bedrock", new Block());
    public static final Block WATER = register("water", new Block());
    public static final Block OAK_LOG = register("oak_log", new Block(Map.of("axis", "y"), false));
    public static final Block OAK_PLANKS = register("oak_planks", new Block());
    public static final Block OAK_LEAVES = register("oak_leaves", new Block());

    private Blocks() {
    }

    private static Block register(String path, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(path), block);
    }
}
