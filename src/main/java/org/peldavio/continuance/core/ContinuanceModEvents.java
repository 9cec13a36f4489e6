/*
 * Removes each item that ContinuanceRules.isBannedItem rejects from creative tab contents as they
 * are built, hiding it in both the parent tabs and the search tab.
 */
package org.peldavio.continuance.core;

import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

import org.peldavio.continuance.core.rules.ContinuanceRules;

public final class ContinuanceModEvents {
    private ContinuanceModEvents() {
    }

    public static void onBuildCreativeModeTabContents(final BuildCreativeModeTabContentsEvent event) {
        event.removeIf(ContinuanceRules::isBannedItem, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
    }
}
