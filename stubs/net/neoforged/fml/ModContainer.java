// Stand-in for the host's ModContainer: a loaded mod's info and its bus.
package net.neoforged.fml;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.moddiscovery.ModInfo;

public final class ModContainer {
    private final ModInfo modInfo;
    private final IEventBus eventBus;

    public ModContainer(ModInfo modInfo, IEventBus eventBus) {
        this.modInfo = modInfo;
        this.eventBus = eventBus;
    }

    public ModInfo getModInfo() {
        return modInfo;
    }

    public IEventBus getEventBus() {
        return eventBus;
    }
}
