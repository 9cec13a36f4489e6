// Stand-in for the host's WolfSoundVariants: the keys of the wolf sound variants.
package net.minecraft.world.entity.animal.wolf;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Only two keys are here; the game defines more wolf sound variants, such as big and cute.
 */
public final class WolfSoundVariants {
    public static final ResourceKey<WolfSoundVariant> CLASSIC = key("classic");
    public static final ResourceKey<WolfSoundVariant> ANGRY = key("angry");

    private WolfSoundVariants() {
    }

    private static ResourceKey<WolfSoundVariant> key(String path) {
        return ResourceKey.create(Registries.WOLF_SOUND_VARIANT, Identifier.withDefaultNamespace(path));
    }
}
