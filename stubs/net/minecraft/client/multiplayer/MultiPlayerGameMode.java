// Stand-in for the host's MultiPlayerGameMode: the local player's game mode, survival here.
package net.minecraft.client.multiplayer;

public class MultiPlayerGameMode {
    public boolean hasExperience() {
        return true;
    }
}
