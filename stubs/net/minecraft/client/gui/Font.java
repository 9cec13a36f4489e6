// Stand-in for the host's Font; text is recorded, not measured, here.
package net.minecraft.client.gui;

public class Font {
}
