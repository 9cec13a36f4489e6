/*
 * Registers the mod's single creative tab, titled by the itemGroup.continuance translation key,
 * once register has attached the deferred register to the mod event bus.
 */
package org.peldavio.continuance.core.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.peldavio.continuance.Continuance;

public final class ContinuanceCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, Continuance.MODID);

    /**
     * The icon and the contents are suppliers, so the core item is looked up only when the tab is
     * built or shown, after items have been registered. The tab lists that one item alone.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CONTINUANCE =
            CREATIVE_TABS.register("continuance", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.continuance"))
                    .icon(() -> ContinuanceItems.CONTINUANCE_CORE.get().getDefaultInstance())
                    .displayItems((parameters, output) -> output.accept(ContinuanceItems.CONTINUANCE_CORE.get()))
                    .build());

    private ContinuanceCreativeTabs() {
    }

    public static void register(IEventBus modEventBus) {
        CREATIVE_TABS.register(modEventBus);
    }
}
