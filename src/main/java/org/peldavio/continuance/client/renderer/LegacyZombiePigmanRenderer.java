/*
 * Renders zombified piglins with the shared zombie-style renderer but always binds one fixed
 * texture path in the vanilla namespace, whatever the render state holds.
 */
package org.peldavio.continuance.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.zombie.ZombifiedPiglin;

public final class LegacyZombiePigmanRenderer extends LegacyZombieStyleRenderer<ZombifiedPiglin> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/zombie_pigman.png");

    public LegacyZombiePigmanRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * The state is ignored, so every zombified piglin uses the same texture.
     */
    @Override
    public Identifier getTextureLocation(ZombieRenderState state) {
        return TEXTURE;
    }
}
