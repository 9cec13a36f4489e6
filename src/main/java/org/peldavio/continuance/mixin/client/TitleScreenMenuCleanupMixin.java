/*
 * Removes buttons from the title screen and shifts the bottom rows up to fill the gap. After init,
 * widgets are matched by their displayed label, and Mods and Accessibility are hidden and
 * deactivated. Only if a Mods button was found does a second pass move the options, quit, language
 * and accessibility icon widgets up. The Realms notification icon is turned off by a separate
 * hook.
 */
package org.peldavio.continuance.mixin.client;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.SpriteIconButton;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.TitleScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TitleScreen.class)
public abstract class TitleScreenMenuCleanupMixin {
    /**
     * Returning false stops the title screen from showing the Realms notification icon.
     */
    @Inject(method = "realmsNotificationsEnabled", at = @At("HEAD"), cancellable = true)
    private void continuance$hideRealmsNewspaperIcon(CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(false);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void continuance$hideModernMainMenuButtons(CallbackInfo ci) {
        boolean hidModsButton = false;
        for (GuiEventListener child : ((TitleScreen) (Object) this).children()) {
            if (child instanceof AbstractWidget widget) {
                String label = widget.getMessage().getString();
                // Matching uses the exact rendered text, so under a language whose labels differ,
                // these buttons are not found and stay visible.
                if (label.equals("Mods") || label.equals("Accessibility")) {
                    widget.visible = false;
                    widget.active = false;
                    if (label.equals("Mods")) {
                        hidModsButton = true;
                    }
                }
            }
        }

        // Close the gap left by the hidden Mods button
        if (hidModsButton) {
            for (GuiEventListener child : ((TitleScreen) (Object) this).children()) {
                if (child instanceof AbstractWidget widget && shouldMoveBottomMenuWidget(widget)) {
                    // Each matched widget moves up 24 pixels, for example from y 120 to 96.
                    widget.setY(widget.getY() - 24);
                }
            }
        }
    }

    /**
     * The accessibility entry is moved only when it is an icon button; a text button with that
     * label stays where it is.
     */
    private static boolean shouldMoveBottomMenuWidget(AbstractWidget widget) {
        String label = widget.getMessage().getString();
        return label.equals("Options...")
                || label.equals("Quit Game")
                || label.equals("Language")
                || widget instanceof SpriteIconButton && label.equals("Accessibility");
    }
}
