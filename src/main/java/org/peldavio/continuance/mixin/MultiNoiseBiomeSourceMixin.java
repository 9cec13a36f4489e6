/*
 * Rewrites the biome chosen at each quart position. After the vanilla lookup returns, the chosen
 * holder's key is mapped through LegacyTerrainProfile. If this source's possible biomes contain
 * the mapped biome, that holder is returned instead. Unmapped or keyless biomes are returned
 * unchanged.
 */
package org.peldavio.continuance.mixin;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;

import org.peldavio.continuance.core.world.LegacyTerrainProfile;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MultiNoiseBiomeSource.class)
public abstract class MultiNoiseBiomeSourceMixin {
    /**
     * At RETURN, so vanilla's climate-based choice is made first and only its result is swapped.
     */
    @Inject(method = "getNoiseBiome(IIILnet/minecraft/world/level/biome/Climate$Sampler;)Lnet/minecraft/core/Holder;", at = @At("RETURN"), cancellable = true)
    private void continuance$replaceModernBiome(int quartX, int quartY, int quartZ, Climate.Sampler sampler, CallbackInfoReturnable<Holder<Biome>> cir) {
        // A direct holder has no key, so it cannot be mapped and is passed through.
        Optional<ResourceKey<Biome>> selectedKey = cir.getReturnValue().unwrapKey();
        if (selectedKey.isEmpty()) {
            return;
        }

        Optional<ResourceKey<Biome>> fallbackKey = LegacyTerrainProfile.replacementForBiome(selectedKey.get());
        if (fallbackKey.isEmpty()) {
            return;
        }

        // Only substitute when the replacement biome is actually available in this source.
        for (Holder<Biome> candidate : ((BiomeSource) (Object) this).possibleBiomes()) {
            // The first holder matching the replacement key wins. If none matches, vanilla's biome
            // stays; for example, a source without FOREST keeps JUNGLE.
            if (candidate.is(fallbackKey.get())) {
                cir.setReturnValue(candidate);
                return;
            }
        }
    }
}
