// Stand-in for the host's LootTable: the items a table can give.
package net.minecraft.world.level.storage.loot;

import java.util.List;

import net.minecraft.resources.Identifier;

public record LootTable(List<Identifier> items) {
    public static final LootTable EMPTY = new LootTable(List.of());
}
