// Stand-in for the host's ServerLevelAccessor: what spawning code sees of a server level.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor {
    ServerLevel getLevel();
}
