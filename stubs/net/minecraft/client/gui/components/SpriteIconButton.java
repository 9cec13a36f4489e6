// Stand-in for the host's SpriteIconButton: a small button showing an icon.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class SpriteIconButton extends Button {
    public SpriteIconButton(int x, int y, Component message) {
        super(x, y, message);
    }
}
