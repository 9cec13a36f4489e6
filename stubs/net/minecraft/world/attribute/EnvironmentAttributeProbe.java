// Stand-in for the host's EnvironmentAttributeProbe: the attribute values where the camera is.
package net.minecraft.world.attribute;

import java.util.HashMap;
import java.util.Map;

public final class EnvironmentAttributeProbe {
    private final Map<EnvironmentAttribute<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getValue(EnvironmentAttribute<T> attribute, float partialTicks) {
        return (T) values.getOrDefault(attribute, attribute.defaultValue());
    }

    public <T> void setValue(EnvironmentAttribute<T> attribute, T value) {
        values.put(attribute, value);
    }
}
