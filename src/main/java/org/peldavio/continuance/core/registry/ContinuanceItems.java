/*
 * Declares the mod's item register and its single item, continuance_core, a plain item with
 * default properties; register hooks the register onto the mod event bus.
 */
package org.peldavio.continuance.core.registry;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.peldavio.continuance.Continuance;

public final class ContinuanceItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(Continuance.MODID);

    /**
     * The DeferredItem resolves to the actual item only after registration has run.
     */
    public static final DeferredItem<Item> CONTINUANCE_CORE =
            ITEMS.registerSimpleItem("continuance_core", Item.Properties::new);

    private ContinuanceItems() {
    }

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
