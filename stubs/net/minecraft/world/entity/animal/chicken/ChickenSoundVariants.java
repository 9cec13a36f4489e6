// Stand-in for the host's ChickenSoundVariants: the keys of the chicken sound variants.
package net.minecraft.world.entity.animal.chicken;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class ChickenSoundVariants {
    public static final ResourceKey<ChickenSoundVariant> CLASSIC = key("classic");
    public static final ResourceKey<ChickenSoundVariant> PICKY = key("picky");

    private ChickenSoundVariants() {
    }

    private static ResourceKey<ChickenSoundVariant> key(String path) {
        return ResourceKey.create(Registries.CHICKEN_SOUND_VARIANT, Identifier.withDefaultNamespace(path));
    }
}
