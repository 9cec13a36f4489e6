// Stand-in for the host's Identifier: a namespace and a path.
package net.minecraft.resources;

import java.util.Objects;
import java.util.regex.Pattern;

import org.jspecify.annotations.Nullable;

public final class Identifier {
    private static final Pattern NAMESPACE = Pattern.compile("[a-z0-9_.-]+");
    private static final Pattern PATH = Pattern.compile("[a-z0-9_./-]+");

    private final String namespace;
    private final String path;

    private Identifier(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /**
     * Checks neither part here, whereas the game rejects invalid characters with an exception.
     */
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    public static Identifier withDefaultNamespace(String path) {
        return new Identifier("minecraft", path);
    }

    /**
     * A value without a namespace is in minecraft; null when either part holds a character ids
     * may not use.
     */
    public static @Nullable Identifier tryParse(String value) {
        int colon = value.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : value.substring(0, colon);
        String path = value.substring(colon + 1);
        return NAMESPACE.matcher(namespace).matches() && PATH.matcher(path).matches() ? new Identifier(namespace, path) : null;
    }

    /**
     * A bad value throws NullPointerException here, not the exception the game throws for invalid
     * ids.
     */
    public static Identifier parse(String value) {
        return Objects.requireNonNull(tryParse(value), value);
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Identifier id && namespace.equals(id.namespace) && path.equals(id.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
