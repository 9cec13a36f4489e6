/*
 * Identifies vanilla music by sound event id and picks a substitute. isC418Music accepts only ids
 * in the minecraft namespace whose path is in a fixed set. fallbackFor maps any nether track to
 * nether wastes music and everything else, including null, to the general game music.
 */
package org.peldavio.continuance.client;

import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.Musics;
import net.minecraft.sounds.SoundEvents;

public final class LegacyMusicRules {
    private static final Set<String> C418_MUSIC_EVENTS = Set.of(
            "music.menu",
            "music.game",
            "music.creative",
            "music.credits",
            "music.dragon",
            "music.end",
            "music.nether.nether_wastes"
    );

    /**
     * Delays are in ticks, 12,000 to 24,000, that is 10 to 20 minutes at 20 ticks per second;
     * false means it does not cut off music already playing.
     */
    private static final Music NETHER_WASTES = new Music(SoundEvents.MUSIC_BIOME_NETHER_WASTES, 12_000, 24_000, false);

    private LegacyMusicRules() {
    }

    public static boolean isC418Music(Music music) {
        if (music == null) {
            return false;
        }

        Identifier location = music.sound().value().location();
        return "minecraft".equals(location.getNamespace()) && C418_MUSIC_EVENTS.contains(location.getPath());
    }

    public static Music fallbackFor(Music music) {
        if (music == null) {
            return Musics.GAME;
        }

        String path = music.sound().value().location().getPath();
        // Any nether biome track, such as music.nether.basalt_deltas, falls back to the nether
        // wastes track.
        if (path.startsWith("music.nether.")) {
            return NETHER_WASTES;
        }
        return Musics.GAME;
    }
}
