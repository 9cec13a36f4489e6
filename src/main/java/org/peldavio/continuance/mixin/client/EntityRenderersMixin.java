/*
 * Registers legacy renderers for zombified piglins and zombie villagers.
 */
package org.peldavio.continuance.mixin.client;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.EntityType;

import org.peldavio.continuance.client.renderer.LegacyZombiePigmanRenderer;
import org.peldavio.continuance.client.renderer.LegacyZombieVillagerRenderer;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityRenderers.class)
public abstract class EntityRenderersMixin {
    /**
     * Runs at the end of the static initializer, so these two calls come after vanilla's
     * registrations for the same entity types.
     */
    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void continuance$registerLegacyZombieRenderers(CallbackInfo ci) {
        EntityRenderers.register(EntityType.ZOMBIFIED_PIGLIN, LegacyZombiePigmanRenderer::new);
        EntityRenderers.register(EntityType.ZOMBIE_VILLAGER, LegacyZombieVillagerRenderer::new);
    }
}
