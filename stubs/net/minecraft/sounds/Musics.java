// Stand-in for the host's Musics: the menu and game music.
package net.minecraft.sounds;

public final class Musics {
    public static final Music MENU = new Music(SoundEvents.MUSIC_MENU, 20, 600, true);
    public static final Music GAME = new Music(SoundEvents.MUSIC_GAME, 12_000, 24_000, false);

    private Musics() {
    }
}
