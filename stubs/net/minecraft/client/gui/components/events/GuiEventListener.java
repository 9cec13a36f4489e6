// Stand-in for the host's GuiEventListener: anything a screen holds that takes input.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
}
