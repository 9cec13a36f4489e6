// Stand-in for the host's DimensionType: only the kind of sky a dimension has.
package net.minecraft.world.level.dimension;

public final class DimensionType {
    private DimensionType() {
    }

    public enum Skybox {
        NONE,
        OVERWORLD,
        END
    }
}
