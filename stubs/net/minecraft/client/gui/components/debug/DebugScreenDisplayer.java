// Stand-in for the host's DebugScreenDisplayer: takes the lines of the debug screen.
package net.minecraft.client.gui.components.debug;

public interface DebugScreenDisplayer {
    void addPriorityLine(String line);
}
