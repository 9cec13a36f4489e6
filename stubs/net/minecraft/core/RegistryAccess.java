// Stand-in for the host's RegistryAccess: the data-driven registries of a server, by registry key.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;

public final class RegistryAccess implements HolderGetter.Provider {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
        Registry<?> registry = registries.get(registryKey);
        if (registry == null) {
            throw new IllegalStateException("Missing registry: " + registryKey);
        }
        return (Registry<T>) registry;
    }

    /**
     * Adds the registry if it is absent and registers each key with a fresh value.
     */
    @SafeVarargs
    public final <T> Registry<T> add(ResourceKey<Registry<T>> registryKey, Supplier<T> factory, ResourceKey<T>... entries) {
        @SuppressWarnings("unchecked")
        Registry<T> registry = (Registry<T>) registries.computeIfAbsent(registryKey, key -> new Registry<>(registryKey));
        for (ResourceKey<T> entry : entries) {
            Registry.register(registry, entry.identifier(), factory.get());
        }
        return registry;
    }
}
