// Stand-in for the host's GuiGraphicsExtractor: records what a frame of the GUI draws, and where.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphicsExtractor {
    private final int guiWidth;
    private final int guiHeight;
    private final List<Drawn> drawn = new ArrayList<>();

    public GuiGraphicsExtractor(int guiWidth, int guiHeight) {
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
    }

    public int guiWidth() {
        return guiWidth;
    }

    public int guiHeight() {
        return guiHeight;
    }

    /**
     * Records text and position only; the host also draws with the font, color and shadow.
     */
    public void text(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawn.add(new Drawn(text, x, y));
    }

    public void blitSprite(String sprite, int x, int y) {
        drawn.add(new Drawn(sprite, x, y));
    }

    public List<Drawn> drawn() {
        return drawn;
    }

    public record Drawn(String what, int x, int y) {
    }
}
