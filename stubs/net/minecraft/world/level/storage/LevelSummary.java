// Stand-in for the host's LevelSummary: a save as the world list shows it.
package net.minecraft.world.level.storage;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class LevelSummary {
    private final String versionName;

    public LevelSummary(String versionName) {
        this.versionName = versionName;
    }

    public MutableComponent getWorldVersionName() {
        return Component.literal(versionName);
    }
}
