// Stand-in for the host's NoiseGeneratorSettings: a preset's terrain switches.
package net.minecraft.world.level.levelgen;

public record NoiseGeneratorSettings(boolean aquifersEnabled, boolean oreVeinsEnabled, boolean useLegacyRandomSource) {
    public boolean isAquifersEnabled() {
        return aquifersEnabled;
    }

    public WorldgenRandom.Algorithm getRandomSource() {
        return useLegacyRandomSource ? WorldgenRandom.Algorithm.LEGACY : WorldgenRandom.Algorithm.XOROSHIRO;
    }
}
