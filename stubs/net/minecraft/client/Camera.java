// Stand-in for the host's Camera: what the renderers read of where it is.
package net.minecraft.client;

import net.minecraft.world.attribute.EnvironmentAttributeProbe;

public class Camera {
    private final EnvironmentAttributeProbe attributeProbe = new EnvironmentAttributeProbe();

    public EnvironmentAttributeProbe attributeProbe() {
        return attributeProbe;
    }
}
