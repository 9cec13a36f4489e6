// Stand-in for the host's ProfilerFiller; nothing is profiled here.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
