package org.peldavio.continuance.client.renderer;

import net.minecraft.client.renderer.entity.AbstractZombieRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.world.entity.monster.zombie.Zombie;

/**
 * Draws its entities with the zombie model from a plain zombie render state. Each subclass names
 * its own texture.
 */
public abstract class LegacyZombieStyleRenderer<T extends Zombie> extends AbstractZombieRenderer<T, ZombieRenderState> {
    protected LegacyZombieStyleRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ZombieRenderState createRenderState() {
        return new ZombieRenderState();
    }
}
