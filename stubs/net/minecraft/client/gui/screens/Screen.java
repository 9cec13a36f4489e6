// Stand-in for the host's Screen: a size and the widgets it builds in init.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class Screen {
    public int width;
    public int height;
    private final List<GuiEventListener> children = new ArrayList<>();

    public List<? extends GuiEventListener> children() {
        return children;
    }

    /**
     * Joins only children; the game also lists it for drawing and narration.
     */
    protected <T extends GuiEventListener> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {
    }
}
