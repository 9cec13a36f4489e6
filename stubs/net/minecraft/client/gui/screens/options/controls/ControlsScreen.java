// Stand-in for the host's ControlsScreen: the options it lists.
package net.minecraft.client.gui.screens.options.controls;

import net.minecraft.client.OptionInstance;
import net.minecraft.client.Options;

public class ControlsScreen {
    public static OptionInstance<?>[] options(Options options) {
        return new OptionInstance<?>[] {
                options.toggleCrouch(),
                options.toggleSprint(),
                options.toggleAttack(),
                options.toggleUse(),
                options.autoJump()
        };
    }
}
