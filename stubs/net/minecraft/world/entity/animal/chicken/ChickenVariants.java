// Stand-in for the host's ChickenVariants: the keys of the chicken variants.
package net.minecraft.world.entity.animal.chicken;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * The game also has a cold variant, which is not defined here.
 */
public final class ChickenVariants {
    public static final ResourceKey<ChickenVariant> TEMPERATE = key("temperate");
    public static final ResourceKey<ChickenVariant> WARM = key("warm");
    public static final ResourceKey<ChickenVariant> DEFAULT = TEMPERATE;

    private ChickenVariants() {
    }

    private static ResourceKey<ChickenVariant> key(String path) {
        return ResourceKey.create(Registries.CHICKEN_VARIANT, Identifier.withDefaultNamespace(path));
    }
}
