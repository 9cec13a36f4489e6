// Stand-in for the host's Gui: the HUD rows above the hotbar, each column stacking upwards.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public class Gui {
    public int leftHeight;
    public int rightHeight;
    private Minecraft minecraft;
    private final Font font = new Font();

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Font getFont() {
        return font;
    }

    private Player getCameraPlayer() {
        return minecraft.player;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        updateContextualBarRenderer();
        extractArmorLevel(graphics);
        extractFoodLevel(graphics);
        extractAirLevel(graphics);
        extractExperienceLevel(graphics, deltaTracker);
    }

    /**
     * The experience bar sits over the hotbar, so both columns start above it.
     */
    private void updateContextualBarRenderer() {
        leftHeight = 39;
        rightHeight = 39;
    }

    private void extractArmorLevel(GuiGraphicsExtractor graphics) {
        Player player = getCameraPlayer();
        if (player != null && player.getArmorValue() > 0) {
            extractArmor(graphics, player, graphics.guiHeight() - leftHeight + 10, 1, 10, graphics.guiWidth() / 2 - 91);
            leftHeight += 10;
        }
    }

    private static void extractArmor(GuiGraphicsExtractor graphics, Player player, int yLineBase, int numHealthRows, int healthRowHeight, int xLeft) {
        int y = yLineBase - (numHealthRows - 1) * healthRowHeight - 10;
        for (int point = 0; point < player.getArmorValue(); point += 2) {
            // One full icon per two points, so 5 points give 3 icons; the real HUD draws ten slots
            // with half and empty icons.
            graphics.blitSprite("hud/armor_full", xLeft + point / 2 * 8, y);
        }
    }

    private void extractFoodLevel(GuiGraphicsExtractor graphics) {
        Player player = getCameraPlayer();
        if (player != null) {
            // Only full icons, food level halved, so 7 gives 3; the real HUD always draws ten
            // slots with empty and half icons.
            for (int icon = 0; icon < player.getFoodData().getFoodLevel() / 2; icon++) {
                graphics.blitSprite("hud/food_full", graphics.guiWidth() / 2 + 82 - icon * 8, graphics.guiHeight() - rightHeight);
            }
            rightHeight += 10;
        }
    }

    private void extractAirLevel(GuiGraphicsExtractor graphics) {
        Player player = getCameraPlayer();
        if (player != null) {
            extractAirBubbles(graphics, player, 0, graphics.guiHeight() - rightHeight, graphics.guiWidth() / 2 + 91);
        }
    }

    /**
     * Drawn only while the air runs out, one bubble for each tenth left.
     */
    private void extractAirBubbles(GuiGraphicsExtractor graphics, Player player, int vehicleHearts, int yLineAir, int xRight) {
        if (player.getAirSupply() < player.getMaxAirSupply()) {
            for (int bubble = 0; bubble < player.getAirSupply() * 10 / player.getMaxAirSupply(); bubble++) {
                graphics.blitSprite("hud/air", xRight - bubble * 8 - 9, yLineAir);
            }
            rightHeight += 10;
        }
    }

    private void extractExperienceLevel(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Player player = getCameraPlayer();
        if (player != null && minecraft.gameMode.hasExperience()) {
            graphics.text(font, String.valueOf(player.experienceLevel), graphics.guiWidth() / 2, graphics.guiHeight() - 31, 0xFF80FF20, true);
        }
    }
}
