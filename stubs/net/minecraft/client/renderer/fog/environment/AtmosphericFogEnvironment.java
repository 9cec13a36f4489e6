// Stand-in for the host's AtmosphericFogEnvironment: the fog of open air.
package net.minecraft.client.renderer.fog.environment;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.world.attribute.EnvironmentAttributes;

public class AtmosphericFogEnvironment {
    public int getBaseColor(ClientLevel level, Camera camera, int renderDistance, float partialTicks) {
        return camera.attributeProbe().getValue(EnvironmentAttributes.FOG_COLOR, partialTicks);
    }

    /**
     * Fog reaches from the camera out to the render distance.
     */
    public void setupFog(FogData fog, Camera camera, ClientLevel level, float renderDistance, DeltaTracker deltaTracker) {
        fog.environmentalStart = 0.0F;
        fog.environmentalEnd = renderDistance;
        fog.skyEnd = renderDistance;
        fog.cloudEnd = renderDistance * 2.0F;
    }
}
