// Stand-in for the host's PigVariants: the keys of the pig variants.
package net.minecraft.world.entity.animal.pig;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Only two keys are here; the game's PigVariants also has COLD.
 */
public final class PigVariants {
    public static final ResourceKey<PigVariant> TEMPERATE = key("temperate");
    public static final ResourceKey<PigVariant> WARM = key("warm");
    public static final ResourceKey<PigVariant> DEFAULT = TEMPERATE;

    private PigVariants() {
    }

    private static ResourceKey<PigVariant> key(String path) {
        return ResourceKey.create(Registries.PIG_VARIANT, Identifier.withDefaultNamespace(path));
    }
}
