// Stand-in for Mojang's Codec: reads a value back from its saved text, or nothing when it is not valid.
package com.mojang.serialization;

import java.util.Optional;

@FunctionalInterface
public interface Codec<T> {
    Optional<T> parse(String text);

    static Codec<Integer> intRange(int minInclusive, int maxInclusive) {
        return text -> {
            try {
                return Optional.of(Integer.parseInt(text)).filter(value -> value >= minInclusive && value <= maxInclusive);
            } catch (NumberFormatException exception) {
                return Optional.empty();
            }
        };
    }
}
