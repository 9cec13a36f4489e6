// Stand-in for the host's OptionInstance: one client option, its allowed values, codec and value.
package net.minecraft.client;

import java.util.List;
import java.util.Optional;

import com.mojang.serialization.Codec;

public final class OptionInstance<T> {
    public static final Enum<Boolean> BOOLEAN_VALUES = new Enum<>(List.of(Boolean.TRUE, Boolean.FALSE));

    private final ValueSet<T> values;
    private final Codec<T> codec;
    private T value;

    public OptionInstance(ValueSet<T> values, T initialValue) {
        this.values = values;
        this.codec = values.codec();
        this.value = initialValue;
    }

    public static OptionInstance<Boolean> createBoolean(boolean initialValue) {
        return new OptionInstance<>(BOOLEAN_VALUES, initialValue);
    }

    public ValueSet<T> values() {
        return values;
    }

    public Codec<T> codec() {
        return codec;
    }

    public T get() {
        return value;
    }

    /**
     * A value outside the allowed set is refused and the option keeps its value.
     */
    public void set(T value) {
        this.value = values.validateValue(value).orElse(this.value);
    }

    public interface ValueSet<T> {
        Optional<T> validateValue(T value);

        Codec<T> codec();
    }

    public record IntRange(int minInclusive, int maxInclusive, boolean applyValueImmediately) implements ValueSet<Integer> {
        @Override
        public Optional<Integer> validateValue(Integer value) {
            return Optional.of(value).filter(v -> v >= minInclusive && v <= maxInclusive);
        }

        @Override
        public Codec<Integer> codec() {
            return Codec.intRange(minInclusive, maxInclusive);
        }
    }

    public record Enum<T>(List<T> values) implements ValueSet<T> {
        @Override
        public Optional<T> validateValue(T value) {
            return Optional.of(value).filter(values::contains);
        }

        @Override
        public Codec<T> codec() {
            // Matches saved text to a value's toString; the real Enum value set is given its own
            // codec instead.
            return text -> values.stream().filter(value -> value.toString().equals(text)).findFirst();
        }
    }
}
