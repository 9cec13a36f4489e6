/*
 * Resolves a biome's legacy replacement by delegating to LegacyTerrainProfile and returning its
 * Optional result unchanged; the class cannot be instantiated.
 */
package org.peldavio.continuance.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

import org.peldavio.continuance.core.world.LegacyTerrainProfile;

public final class LegacyBiomeReplacements {
    private LegacyBiomeReplacements() {
    }

    public static Optional<ResourceKey<Biome>> replacementFor(ResourceKey<Biome> biome) {
        return LegacyTerrainProfile.replacementForBiome(biome);
    }
}
