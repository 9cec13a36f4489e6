/*
 * Mod entry point: the constructor gives the mod event bus to the block, item and creative-tab
 * registry classes, then adds the common-setup and tab-contents listeners. It registers a server
 * event handler instance on the game-wide NeoForge bus and finally logs the mod's display name.
 */
package org.peldavio.continuance;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

import org.peldavio.continuance.core.ContinuanceModEvents;
import org.peldavio.continuance.core.ContinuanceServerEvents;
import org.peldavio.continuance.core.ContinuanceSetup;
import org.peldavio.continuance.core.registry.ContinuanceBlocks;
import org.peldavio.continuance.core.registry.ContinuanceCreativeTabs;
import org.peldavio.continuance.core.registry.ContinuanceItems;
import org.slf4j.Logger;

@Mod(Continuance.MODID)
public final class Continuance {
    public static final String MODID = "continuance";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Continuance(IEventBus modEventBus, ModContainer modContainer) {
        ContinuanceBlocks.register(modEventBus);
        ContinuanceItems.register(modEventBus);
        ContinuanceCreativeTabs.register(modEventBus);
        modEventBus.addListener(ContinuanceSetup::onCommonSetup);
        modEventBus.addListener(ContinuanceModEvents::onBuildCreativeModeTabContents);
        // An instance is registered rather than a class, so the handler's non-static
        // @SubscribeEvent methods are the ones subscribed on the game bus.
        NeoForge.EVENT_BUS.register(new ContinuanceServerEvents());
        LOGGER.info("Loaded {} ({})", modContainer.getModInfo().getDisplayName(), MODID);
    }
}
