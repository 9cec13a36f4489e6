// Stand-in for the host's WolfVariants: the keys of the wolf variants.
package net.minecraft.world.entity.animal.wolf;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Only two of the game's nine wolf variant keys are here.
 */
public final class WolfVariants {
    public static final ResourceKey<WolfVariant> PALE = key("pale");
    public static final ResourceKey<WolfVariant> SPOTTED = key("spotted");
    public static final ResourceKey<WolfVariant> DEFAULT = PALE;

    private WolfVariants() {
    }

    private static ResourceKey<WolfVariant> key(String path) {
        return ResourceKey.create(Registries.WOLF_VARIANT, Identifier.withDefaultNamespace(path));
    }
}
