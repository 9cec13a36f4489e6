// Stand-in for the host's PigSoundVariants: the keys of the pig sound variants.
package net.minecraft.world.entity.animal.pig;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class PigSoundVariants {
    public static final ResourceKey<PigSoundVariant> CLASSIC = key("classic");
    public static final ResourceKey<PigSoundVariant> BIG = key("big");

    private PigSoundVariants() {
    }

    private static ResourceKey<PigSoundVariant> key(String path) {
        return ResourceKey.create(Registries.PIG_SOUND_VARIANT, Identifier.withDefaultNamespace(path));
    }
}
