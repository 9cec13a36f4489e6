// Stand-in for the host's EnvironmentAttribute: a visual value of the surroundings, with its default.
package net.minecraft.world.attribute;

public record EnvironmentAttribute<T>(String name, T defaultValue) {
}
