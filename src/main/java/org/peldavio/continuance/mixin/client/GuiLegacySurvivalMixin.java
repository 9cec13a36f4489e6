/*
 * Reshapes the survival HUD. Hunger and the experience level are removed, the experience bar
 * spacing is dropped, armor moves to the right side and air bubbles move to the left column. A
 * version label is also drawn in the top-left corner. The hooks work through the shared leftHeight
 * and rightHeight counters, which stack status rows above the hotbar. The spacing hook resets both
 * counters to a fixed base, and the air hook reads leftHeight to place its row, then moves any
 * height it added from the right counter to the left one.
 */
package org.peldavio.continuance.mixin.client;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public abstract class GuiLegacySurvivalMixin {
    private static final String LEGACY_VERSION_TEXT = "Continuance 1.7.10";
    /**
     * Pixel offset from the bottom of the screen that serves as the base for both status columns.
     * Armor is also placed relative to it.
     */
    private static final int LEGACY_HOTBAR_STATUS_BASE_HEIGHT = 31;

    /**
     * Shadowed members bind to the Gui fields and methods of the same name, so the AssertionError
     * bodies below never run.
     */
    @Shadow
    private Minecraft minecraft;

    @Shadow
    public int leftHeight;

    @Shadow
    public int rightHeight;

    @Shadow
    private Player getCameraPlayer() {
        throw new AssertionError();
    }

    @Shadow
    private void extractAirBubbles(
            GuiGraphicsExtractor graphics,
            Player player,
            int vehicleHearts,
            int yLineAir,
            int xRight
    ) {
        throw new AssertionError();
    }

    @Shadow
    private static void extractArmor(
            GuiGraphicsExtractor graphics,
            Player player,
            int yLineBase,
            int numHealthRows,
            int healthRowHeight,
            int xLeft
    ) {
        throw new AssertionError();
    }

    @Shadow
    public Font getFont() {
        throw new AssertionError();
    }

    /**
     * Injected right after updateContextualBarRenderer, so the fixed base replaces whatever
     * spacing vanilla had set up by that point.
     */
    @Inject(
            method = "extractRenderState",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/Gui;updateContextualBarRenderer()V",
                    shift = At.Shift.AFTER
            )
    )
    private void continuance$removeExperienceBarSpacing(
            GuiGraphicsExtractor graphics,
            DeltaTracker deltaTracker,
            CallbackInfo ci
    ) {
        leftHeight = LEGACY_HOTBAR_STATUS_BASE_HEIGHT;
        rightHeight = LEGACY_HOTBAR_STATUS_BASE_HEIGHT;
    }

    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void continuance$drawLegacyVersionText(
            GuiGraphicsExtractor graphics,
            DeltaTracker deltaTracker,
            CallbackInfo ci
    ) {
        // Skipped when the HUD is hidden or when there is no player.
        if (!this.minecraft.options.hideGui && this.minecraft.player != null) {
            // Drawn at x 2, y 2 in opaque white, without a shadow.
            graphics.text(this.getFont(), LEGACY_VERSION_TEXT, 2, 2, 0xFFFFFFFF, false);
        }
    }

    /**
     * Cancelling at HEAD means no hunger row is drawn at all, which leaves the right side free for
     * armor.
     */
    @Inject(method = "extractFoodLevel", at = @At("HEAD"), cancellable = true)
    private void continuance$hideHunger(GuiGraphicsExtractor graphics, CallbackInfo ci) {
        ci.cancel();
    }

    @Inject(method = "extractExperienceLevel", at = @At("HEAD"), cancellable = true)
    private void continuance$hideExperienceLevel(
            GuiGraphicsExtractor graphics,
            DeltaTracker deltaTracker,
            CallbackInfo ci
    ) {
        ci.cancel();
    }

    /**
     * Armor is drawn only when the player has some, and vanilla's armor drawing is cancelled in
     * every case. On a 320 by 240 screen, xRightSide is 170 and yLineBase is 209. extractArmor
     * then receives 219, one health row and a row height of 0.
     */
    @Inject(method = "extractArmorLevel", at = @At("HEAD"), cancellable = true)
    private void continuance$moveArmorToHungerSide(GuiGraphicsExtractor graphics, CallbackInfo ci) {
        Player player = this.getCameraPlayer();
        if (player != null && player.getArmorValue() > 0) {
            int xRightSide = graphics.guiWidth() / 2 + 10;
            int yLineBase = graphics.guiHeight() - LEGACY_HOTBAR_STATUS_BASE_HEIGHT;
            extractArmor(graphics, player, yLineBase + 10, 1, 0, xRightSide);
        }

        ci.cancel();
    }

    @Inject(method = "extractAirLevel", at = @At("HEAD"), cancellable = true)
    private void continuance$moveAirToLegacyHungerSide(GuiGraphicsExtractor graphics, CallbackInfo ci) {
        Player player = this.getCameraPlayer();
        if (player != null) {
            int previousRightHeight = this.rightHeight;
            int previousLeftHeight = this.leftHeight;
            // On a 320-wide screen, xRight is 150, and the row sits leftHeight pixels above the
            // bottom edge.
            int xRight = graphics.guiWidth() / 2 - 10;
            int yLineAir = graphics.guiHeight() - this.leftHeight;
            this.extractAirBubbles(graphics, player, 10, yLineAir, xRight);

            // The bubbles are drawn on the left, so move the height they used to the left column
            int gainedHeight = this.rightHeight - previousRightHeight;
            // Only a positive gain is moved. For example, if rightHeight went from 31 to 41, it is
            // set back to 31 and leftHeight grows by 10. If the bubbles added nothing, both
            // counters keep their values.
            if (gainedHeight > 0) {
                this.rightHeight = previousRightHeight;
                this.leftHeight = previousLeftHeight + gainedHeight;
            }
        }

        ci.cancel();
    }
}
