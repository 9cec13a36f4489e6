// Stand-in for the host's AbstractZombieRenderer: the renderers drawn with the zombie model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.world.entity.monster.zombie.Zombie;

public abstract class AbstractZombieRenderer<T extends Zombie, S extends ZombieRenderState> extends EntityRenderer<T, S> {
    protected AbstractZombieRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
