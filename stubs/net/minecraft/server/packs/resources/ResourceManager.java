// Stand-in for the host's ResourceManager; data is not read from packs here.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
