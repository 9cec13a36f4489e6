// Stand-in for the host's DebugEntryVersion: the debug screen's version line.
package net.minecraft.client.gui.components.debug;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

import org.jspecify.annotations.Nullable;

class DebugEntryVersion {
    public void display(DebugScreenDisplayer displayer, @Nullable Level level, @Nullable LevelChunk clientChunk, @Nullable LevelChunk serverChunk) {
        displayer.addPriorityLine("Minecraft " + Minecraft.getInstance().getLaunchedVersion());
    }
}
