/*
 * Loads the mod and checks that its core item and creative tab are registered and linked, and that
 * building a creative tab strips banned items from both its own list and its search list.
 */
package org.peldavio.continuance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void loaderRegistersTheCoreItemAndItsTab() {
        // Each test loads on its own, so neither depends on the other having run first.
        TestHost.load();
        Item core = BuiltInRegistries.ITEM.get(TestHost.id("continuance:continuance_core")).orElseThrow().value();
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(TestHost.id("continuance:continuance")).orElseThrow().value();
        assertEquals("itemGroup.continuance", tab.getDisplayName().getString());
        assertSame(core, tab.getIconItem().getItem());
        // The tab must list exactly one stack, the core item; any extra entry fails the list
        // comparison.
        assertEquals(List.of(core), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void creativeTabsLoseBannedItemsInParentAndSearchTabs() {
        TestHost.load();
        List<Item> items = List.of(TestHost.item("minecraft:stone"), TestHost.item("minecraft:elytra"), TestHost.item("minecraft:cherry_planks"));
        // The tab is registered under a vanilla id and fed stone, elytra and cherry planks; the
        // checks below keep only stone, so elytra and cherry planks count as banned.
        CreativeModeTab tab = Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, TestHost.id("minecraft:building_blocks"),
                CreativeModeTab.builder().displayItems((parameters, output) -> items.forEach(output::accept)).build());
        // Both display lists are only filled by buildContents, so it has to run before either is
        // read.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
        List<Item> stone = List.of(items.get(0));
        assertEquals(stone, tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
        // The search list is checked separately, since filtering only the parent list would still
        // leave banned items findable by search.
        assertEquals(stone, tab.getSearchTabDisplayItems().stream().map(ItemStack::getItem).toList());
    }
}
