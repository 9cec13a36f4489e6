/*
 * Trims the video settings screen in three places. The addOptions redirect compares each addBig
 * argument by identity with the client's graphics preset option and drops only that one. The
 * quality and preference hooks cancel vanilla's builders and return their own fixed arrays.
 */
package org.peldavio.continuance.mixin.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.screens.options.VideoSettingsScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(VideoSettingsScreen.class)
public abstract class VideoSettingsScreenMixin {
    @Redirect(
            method = "addOptions",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/components/OptionsList;addBig(Lnet/minecraft/client/OptionInstance;)V"
            )
    )
    private void continuance$hideForcedGraphicsPreset(OptionsList list, OptionInstance<?> option) {
        // Compared by reference with the running client's option instance. Every other option
        // passes through to addBig unchanged.
        if (option != Minecraft.getInstance().options.graphicsPreset()) {
            list.addBig(option);
        }
    }

    /**
     * Cancelled at HEAD. Only these twelve options make up the quality section, and any vanilla
     * quality option not named here is left out.
     */
    @Inject(method = "qualityOptions", at = @At("HEAD"), cancellable = true)
    private static void continuance$hideForcedVideoOptions(Options options, CallbackInfoReturnable<OptionInstance<?>[]> cir) {
        cir.setReturnValue(new OptionInstance[] {
                options.biomeBlendRadius(),
                options.renderDistance(),
                options.simulationDistance(),
                options.ambientOcclusion(),
                options.particles(),
                options.mipmapLevels(),
                options.entityShadows(),
                options.entityDistanceScaling(),
                options.menuBackgroundBlurriness(),
                options.textureFiltering(),
                options.maxAnisotropyBit(),
                options.weatherRadius()
        });
    }

    /**
     * Replaces the preference list with the autosave indicator, vignette and chunk fade-in time.
     * The attack indicator and any other vanilla preference are left out.
     */
    @Inject(method = "preferenceOptions", at = @At("HEAD"), cancellable = true)
    private static void continuance$removeAttackIndicatorOption(Options options, CallbackInfoReturnable<OptionInstance<?>[]> cir) {
        cir.setReturnValue(new OptionInstance[] {
                options.showAutosaveIndicator(),
                options.vignette(),
                options.chunkSectionFadeInTime()
        });
    }
}
