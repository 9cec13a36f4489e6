// Stand-in for the host's CowSoundVariants: the keys of the cow sound variants.
package net.minecraft.world.entity.animal.cow;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class CowSoundVariants {
    public static final ResourceKey<CowSoundVariant> CLASSIC = key("classic");
    public static final ResourceKey<CowSoundVariant> MOODY = key("moody");

    private CowSoundVariants() {
    }

    private static ResourceKey<CowSoundVariant> key(String path) {
        return ResourceKey.create(Registries.COW_SOUND_VARIANT, Identifier.withDefaultNamespace(path));
    }
}
