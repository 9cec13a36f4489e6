// Stand-in for the host's Options: the client options the mod and the stand-in screens read.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackRepository;

public class Options {
    public final KeyMapping keySprint = new KeyMapping();
    public boolean hideGui;
    public List<String> resourcePacks = new ArrayList<>();
    private final OptionInstance<Boolean> autoJump = OptionInstance.createBoolean(true);
    private final OptionInstance<AttackIndicatorStatus> attackIndicator = new OptionInstance<>(new OptionInstance.Enum<>(List.of(AttackIndicatorStatus.values())), AttackIndicatorStatus.CROSSHAIR);
    private final OptionInstance<CloudStatus> cloudStatus = new OptionInstance<>(new OptionInstance.Enum<>(List.of(CloudStatus.values())), CloudStatus.FANCY);
    private final OptionInstance<Integer> cloudRange = new OptionInstance<>(new OptionInstance.IntRange(2, 128, true), 128);
    private final OptionInstance<Boolean> cutoutLeaves = OptionInstance.createBoolean(true);
    private final OptionInstance<Boolean> improvedTransparency = OptionInstance.createBoolean(true);
    private final OptionInstance<Integer> renderDistance = new OptionInstance<>(new OptionInstance.IntRange(2, 32, false), 12);
    private final OptionInstance<Integer> simulationDistance = new OptionInstance<>(new OptionInstance.IntRange(5, 32, false), 12);
    private final OptionInstance<Integer> graphicsPreset = new OptionInstance<>(new OptionInstance.IntRange(0, 2, false), 1);
    private final OptionInstance<Boolean> toggleCrouch = OptionInstance.createBoolean(false);
    private final OptionInstance<Boolean> toggleSprint = OptionInstance.createBoolean(false);
    private final OptionInstance<Boolean> toggleAttack = OptionInstance.createBoolean(false);
    private final OptionInstance<Boolean> toggleUse = OptionInstance.createBoolean(false);
    private final OptionInstance<Integer> biomeBlendRadius = new OptionInstance<>(new OptionInstance.IntRange(0, 7, false), 2);
    private final OptionInstance<Boolean> ambientOcclusion = OptionInstance.createBoolean(true);
    /**
     * A number from 0 to 2 here, where the real option holds a ParticleStatus value.
     */
    private final OptionInstance<Integer> particles = new OptionInstance<>(new OptionInstance.IntRange(0, 2, true), 0);
    private final OptionInstance<Integer> mipmapLevels = new OptionInstance<>(new OptionInstance.IntRange(0, 4, false), 4);
    private final OptionInstance<Boolean> entityShadows = OptionInstance.createBoolean(true);
    private final OptionInstance<Integer> entityDistanceScaling = new OptionInstance<>(new OptionInstance.IntRange(50, 500, true), 100);
    private final OptionInstance<Integer> menuBackgroundBlurriness = new OptionInstance<>(new OptionInstance.IntRange(0, 10, true), 5);
    private final OptionInstance<Integer> textureFiltering = new OptionInstance<>(new OptionInstance.IntRange(0, 2, false), 0);
    private final OptionInstance<Integer> maxAnisotropyBit = new OptionInstance<>(new OptionInstance.IntRange(1, 3, false), 1);
    private final OptionInstance<Integer> weatherRadius = new OptionInstance<>(new OptionInstance.IntRange(3, 10, true), 10);
    private final OptionInstance<Boolean> showAutosaveIndicator = OptionInstance.createBoolean(true);
    private final OptionInstance<Boolean> vignette = OptionInstance.createBoolean(true);
    private final OptionInstance<Integer> chunkSectionFadeInTime = new OptionInstance<>(new OptionInstance.IntRange(0, 10, true), 5);
    private final Minecraft minecraft;

    /**
     * Keeps the defaults above and reads no saved options, unlike the real Options, which also
     * takes the game folder and loads its options file.
     */
    public Options(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public OptionInstance<Boolean> autoJump() {
        return autoJump;
    }

    public OptionInstance<AttackIndicatorStatus> attackIndicator() {
        return attackIndicator;
    }

    public OptionInstance<CloudStatus> cloudStatus() {
        return cloudStatus;
    }

    public OptionInstance<Integer> cloudRange() {
        return cloudRange;
    }

    public OptionInstance<Boolean> cutoutLeaves() {
        return cutoutLeaves;
    }

    public OptionInstance<Boolean> improvedTransparency() {
        return improvedTransparency;
    }

    public OptionInstance<Integer> renderDistance() {
        return renderDistance;
    }

    public OptionInstance<Integer> simulationDistance() {
        return simulationDistance;
    }

    public OptionInstance<Integer> graphicsPreset() {
        return graphicsPreset;
    }

    public OptionInstance<Boolean> toggleCrouch() {
        return toggleCrouch;
    }

    public OptionInstance<Boolean> toggleSprint() {
        return toggleSprint;
    }

    public OptionInstance<Boolean> toggleAttack() {
        return toggleAttack;
    }

    public OptionInstance<Boolean> toggleUse() {
        return toggleUse;
    }

    public OptionInstance<Integer> biomeBlendRadius() {
        return biomeBlendRadius;
    }

    public OptionInstance<Boolean> ambientOcclusion() {
        return ambientOcclusion;
    }

    public OptionInstance<Integer> particles() {
        return particles;
    }

    public OptionInstance<Integer> mipmapLevels() {
        return mipmapLevels;
    }

    public OptionInstance<Boolean> entityShadows() {
        return entityShadows;
    }

    public OptionInstance<Integer> entityDistanceScaling() {
        return entityDistanceScaling;
    }

    public OptionInstance<Integer> menuBackgroundBlurriness() {
        return menuBackgroundBlurriness;
    }

    public OptionInstance<Integer> textureFiltering() {
        return textureFiltering;
    }

    public OptionInstance<Integer> maxAnisotropyBit() {
        return maxAnisotropyBit;
    }

    public OptionInstance<Integer> weatherRadius() {
        return weatherRadius;
    }

    public OptionInstance<Boolean> showAutosaveIndicator() {
        return showAutosaveIndicator;
    }

    public OptionInstance<Boolean> vignette() {
        return vignette;
    }

    public OptionInstance<Integer> chunkSectionFadeInTime() {
        return chunkSectionFadeInTime;
    }

    /**
     * Saves the selected packs and reloads the client's resources with them.
     */
    public void updateResourcePacks(PackRepository repository) {
        // Takes every selected pack's id; the real method leaves out fixed-position packs, also
        // notes incompatible ones and saves the options file.
        resourcePacks = repository.getSelectedPacks().stream().map(Pack::getId).toList();
        // Reloads every time, where the real method reloads only if the list of pack ids changed.
        minecraft.reloadResourcePacks();
    }
}
