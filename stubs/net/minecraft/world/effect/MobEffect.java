// Stand-in for the host's MobEffect: a registry entry.
package net.minecraft.world.effect;

public final class MobEffect {
}
