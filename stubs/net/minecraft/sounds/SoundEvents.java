// Stand-in for the host's SoundEvents: the music events the mod and the stand-in client name.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Only three of the game's many sound events are defined here.
 */
public final class SoundEvents {
    public static final Holder.Reference<SoundEvent> MUSIC_MENU = register("music.menu");
    public static final Holder.Reference<SoundEvent> MUSIC_GAME = register("music.game");
    public static final Holder.Reference<SoundEvent> MUSIC_BIOME_NETHER_WASTES = register("music.nether.nether_wastes");

    private SoundEvents() {
    }

    private static Holder.Reference<SoundEvent> register(String path) {
        Identifier id = Identifier.withDefaultNamespace(path);
        Registry.register(BuiltInRegistries.SOUND_EVENT, id, new SoundEvent(id));
        return BuiltInRegistries.SOUND_EVENT.get(id).orElseThrow();
    }
}
