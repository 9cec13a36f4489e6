// Stand-in for the host's CowVariants: the keys of the cow variants.
package net.minecraft.world.entity.animal.cow;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * The game also has a cold variant, which is not defined here.
 */
public final class CowVariants {
    public static final ResourceKey<CowVariant> TEMPERATE = key("temperate");
    public static final ResourceKey<CowVariant> WARM = key("warm");
    public static final ResourceKey<CowVariant> DEFAULT = TEMPERATE;

    private CowVariants() {
    }

    private static ResourceKey<CowVariant> key(String path) {
        return ResourceKey.create(Registries.COW_VARIANT, Identifier.withDefaultNamespace(path));
    }
}
