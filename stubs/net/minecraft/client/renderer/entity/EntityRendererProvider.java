// Stand-in for the host's EntityRendererProvider: builds the renderer of one entity type.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    /**
     * What renderers are built from; models and textures are not loaded here.
     */
    final class Context {
    }
}
