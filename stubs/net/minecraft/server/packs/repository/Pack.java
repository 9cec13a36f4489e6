// Stand-in for the host's Pack: a resource pack by its id.
package net.minecraft.server.packs.repository;

public final class Pack {
    private final String id;

    public Pack(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
