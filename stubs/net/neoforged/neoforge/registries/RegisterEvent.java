// Stand-in for the host's RegisterEvent: posted on each mod bus once for every registry.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;

public final class RegisterEvent extends Event {
    private final Registry<?> registry;

    public RegisterEvent(Registry<?> registry) {
        this.registry = registry;
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() {
        return registry.key();
    }

    /**
     * Registers the supplied value if this event is for the given registry, and returns it.
     */
    @SuppressWarnings("unchecked")
    public <T> T register(ResourceKey<? extends Registry<T>> registryKey, Identifier id, Supplier<T> value) {
        if (!registryKey.equals(registry.key())) {
            throw new IllegalArgumentException(registryKey + " is not " + registry.key());
        }
        return Registry.register((Registry<T>) registry, id, value.get());
    }
}
