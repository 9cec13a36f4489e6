// Stand-in for the host's Advancement: an advancement as loaded from data.
package net.minecraft.advancements;

public final class Advancement {
}
