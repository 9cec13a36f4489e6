/*
 * Replaces the result of the biome-to-villager-type lookup with the plains type, whatever biome is
 * passed in.
 */
package org.peldavio.continuance.mixin;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.npc.villager.VillagerType;
import net.minecraft.world.level.biome.Biome;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(VillagerType.class)
public abstract class VillagerTypeMixin {
    @Inject(method = "byBiome", at = @At("RETURN"), cancellable = true)
    private static void continuance$usePlainsVillagerType(
        Holder<Biome> biome,
        CallbackInfoReturnable<ResourceKey<VillagerType>> cir
    ) {
        // Injected at RETURN, so the original lookup still runs and its result is discarded.
        cir.setReturnValue(VillagerType.PLAINS);
    }
}
