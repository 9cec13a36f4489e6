package org.peldavio.continuance.core.registry;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ContinuanceItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("continuance");

    /**
     * Registered as continuance:continuance_core with default properties. The holder can be read
     * only after registration has run.
     */
    public static final DeferredItem<Item> CONTINUANCE_CORE =
            ITEMS.registerSimpleItem("continuance_core", Item.Properties::new);

    private ContinuanceItems() {
    }

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
