// Stand-in for the host's Minecraft client: options, GUI, level, player, packs, title, music and its tick.
package net.minecraft.client;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.Musics;
import net.neoforged.neoforge.client.event.ClientResourceLoadFinishedEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.jspecify.annotations.Nullable;

public class Minecraft {
    private static @Nullable Minecraft instance;

    public final Options options;
    public final Gui gui;
    public final LevelRenderer levelRenderer;
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public @Nullable ClientLevel level;
    public @Nullable LocalPlayer player;
    private final String launchedVersion;
    private final PackRepository resourcePackRepository;
    private String windowTitle = "";

    public Minecraft(String launchedVersion, PackRepository resourcePackRepository) {
        instance = this;
        this.launchedVersion = launchedVersion;
        this.resourcePackRepository = resourcePackRepository;
        this.options = new Options(this);
        this.gui = new Gui(this);
        this.levelRenderer = new LevelRenderer(this);
        updateTitle();
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public PackRepository getResourcePackRepository() {
        return resourcePackRepository;
    }

    public String getLaunchedVersion() {
        return launchedVersion;
    }

    private String createTitle() {
        return "Minecraft " + getLaunchedVersion();
    }

    public void updateTitle() {
        windowTitle = createTitle();
    }

    public String getWindowTitle() {
        return windowTitle;
    }

    /**
     * Only posts the load-finished event, at once; the real client reloads every resource first
     * and returns a future.
     */
    public void reloadResourcePacks() {
        NeoForge.EVENT_BUS.post(new ClientResourceLoadFinishedEvent());
    }

    /**
     * The menu music without a level; in a level, that level's music.
     */
    public Music getSituationalMusic() {
        return level == null ? Musics.MENU : level.getBackgroundMusic();
    }

    /**
     * Posts only the post-tick event; the real client also posts the pre-tick one and runs the
     * whole tick between them.
     */
    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
