// Stand-in for the host's ValueInput: the saved values an entity reads on load.
package net.minecraft.world.level.storage;

import java.util.Map;
import java.util.Optional;

public final class ValueInput {
    private final Map<String, ?> values;

    public ValueInput(Map<String, ?> values) {
        this.values = values;
    }

    public <T> Optional<T> read(String key, Class<T> type) {
        return Optional.ofNullable(values.get(key)).filter(type::isInstance).map(type::cast);
    }

    public Optional<String> getString(String key) {
        return read(key, String.class);
    }
}
