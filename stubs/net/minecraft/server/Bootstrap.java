// Stand-in for the host's Bootstrap: fills the built-in registries before anything reads them.
package net.minecraft.server;

import java.lang.invoke.MethodHandles;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;

public final class Bootstrap {
    private Bootstrap() {
    }

    public static void bootStrap() throws IllegalAccessException {
        for (Class<?> registrations : new Class<?>[] {Blocks.class, EntityType.class, SoundEvents.class}) {
            MethodHandles.lookup().ensureInitialized(registrations);
        }
    }
}
