/*
 * Owns the mod's deferred block register under the mod id; register must be called with the mod
 * event bus so its entries get registered.
 */
package org.peldavio.continuance.core.registry;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.peldavio.continuance.Continuance;

public final class ContinuanceBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(Continuance.MODID);

    private ContinuanceBlocks() {
    }

    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
