// Stand-in for the host's ArmorTrim component: a trim's material and pattern.
package net.minecraft.world.item.equipment.trim;

import net.minecraft.resources.Identifier;

public record ArmorTrim(Identifier material, Identifier pattern) {
}
