// Stand-in for the host's VideoSettingsScreen: the graphics preset row, then the quality and preference options.
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.OptionInstance;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.OptionsList;

public class VideoSettingsScreen {
    public final OptionsList list = new OptionsList();
    private final Options options;

    public VideoSettingsScreen(Options options) {
        this.options = options;
    }

    public void addOptions() {
        list.addBig(options.graphicsPreset());
        list.addSmall(qualityOptions(options));
        list.addSmall(preferenceOptions(options));
    }

    public static OptionInstance<?>[] qualityOptions(Options options) {
        return new OptionInstance<?>[] {
                options.biomeBlendRadius(),
                options.renderDistance(),
                options.simulationDistance(),
                options.ambientOcclusion(),
                options.cloudStatus(),
                options.cloudRange(),
                options.particles(),
                options.mipmapLevels(),
                options.entityShadows(),
                options.entityDistanceScaling(),
                options.menuBackgroundBlurriness(),
                options.cutoutLeaves(),
                options.improvedTransparency(),
                options.textureFiltering(),
                options.maxAnisotropyBit(),
                options.weatherRadius()
        };
    }

    public static OptionInstance<?>[] preferenceOptions(Options options) {
        return new OptionInstance<?>[] {
                options.showAutosaveIndicator(),
                options.vignette(),
                options.attackIndicator(),
                options.chunkSectionFadeInTime()
        };
    }
}
