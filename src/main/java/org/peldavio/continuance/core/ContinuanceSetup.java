/*
 * Handles the common setup event by logging one debug line; the class holds no state and cannot be
 * instantiated.
 */
package org.peldavio.continuance.core;

import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.peldavio.continuance.Continuance;

public final class ContinuanceSetup {
    private ContinuanceSetup() {
    }

    public static void onCommonSetup(final FMLCommonSetupEvent event) {
        Continuance.LOGGER.debug("Common setup complete");
    }
}
