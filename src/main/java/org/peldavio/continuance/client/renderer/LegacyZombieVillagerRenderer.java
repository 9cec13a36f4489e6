/*
 * Renders zombie villagers with the shared zombie-style renderer but always binds one fixed
 * texture path in the vanilla namespace, whatever the render state holds.
 */
package org.peldavio.continuance.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.zombie.ZombieVillager;

public final class LegacyZombieVillagerRenderer extends LegacyZombieStyleRenderer<ZombieVillager> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/zombie/zombie_villager.png");

    public LegacyZombieVillagerRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * The state is ignored, so every zombie villager gets this one texture regardless of its
     * entity data.
     */
    @Override
    public Identifier getTextureLocation(ZombieRenderState state) {
        return TEXTURE;
    }
}
