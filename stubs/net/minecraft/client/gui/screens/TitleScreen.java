// Stand-in for the host's TitleScreen: the main menu's buttons, labelled as in English.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.SpriteIconButton;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    @Override
    protected void init() {
        int x = width / 2 - 100;
        int y = height / 4 + 48;
        addRenderableWidget(new Button(x, y, Component.literal("Singleplayer")));
        addRenderableWidget(new Button(x, y + 24, Component.literal("Multiplayer")));
        addRenderableWidget(new Button(x, y + 48, Component.literal("Mods")));
        addRenderableWidget(new Button(x, y + 84, Component.literal("Options...")));
        addRenderableWidget(new Button(x + 102, y + 84, Component.literal("Quit Game")));
        addRenderableWidget(new SpriteIconButton(x - 24, y + 84, Component.literal("Language")));
        addRenderableWidget(new SpriteIconButton(x + 204, y + 84, Component.literal("Accessibility")));
    }

    /**
     * Realms news shows on the menu by default.
     */
    public boolean realmsNotificationsEnabled() {
        // Always true here; the real screen reads the player's Realms notifications option.
        return true;
    }
}
