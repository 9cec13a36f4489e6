// Stand-in for the host's Button.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    public Button(int x, int y, Component message) {
        super(x, y, message);
    }
}
