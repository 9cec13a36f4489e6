// Stand-in for the host's ModInfo: a mod's entry in its mods.toml.
package net.neoforged.fml.loading.moddiscovery;

public record ModInfo(String modId, String displayName) {
    public String getDisplayName() {
        return displayName;
    }
}
