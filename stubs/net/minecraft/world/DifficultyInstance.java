// Stand-in for the host's DifficultyInstance; spawning reads nothing from it here.
package net.minecraft.world;

public final class DifficultyInstance {
}
