/*
 * Exercises the mod's client changes on a freshly built Minecraft client: pack order, forced
 * options, sky, fog, cloud and lightmap colors, zombie-style renderers, HUD layout, branding, menu
 * screens and music choice. Each test builds its own client through client(), which loads the mod
 * first. Most checks compare the client's output with the ClassicVisuals helpers or with fixed
 * numbers. Levels come from level(), which sets only the dimension and rain strength, so tests set
 * any other weather input themselves.
 */
package org.peldavio.continuance.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.AttackIndicatorStatus;
import net.minecraft.client.Camera;
import net.minecraft.client.CloudStatus;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiGraphicsExtractor.Drawn;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.debug.DebugScreenDisplayer;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.options.VideoSettingsScreen;
import net.minecraft.client.gui.screens.options.controls.ControlsScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LightmapRenderStateExtractor;
import net.minecraft.client.renderer.SkyRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.environment.AtmosphericFogEnvironment;
import net.minecraft.client.renderer.state.LightmapRenderState;
import net.minecraft.client.renderer.state.level.LevelRenderState;
import net.minecraft.client.renderer.state.level.SkyRenderState;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.Musics;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.storage.LevelSummary;

import org.junit.jupiter.api.Test;
import org.peldavio.continuance.TestHost;
import org.peldavio.continuance.client.renderer.LegacyZombieStyleRenderer;

class ClientJobsTest {
    private static Minecraft client(Pack... packs) {
        TestHost.load();
        // The version string and the available packs are the only inputs; the no-argument overload
        // supplies vanilla and programmer_art.
        return new Minecraft("1.21", new PackRepository(packs));
    }

    private static Minecraft client() {
        return client(new Pack("vanilla"), new Pack("programmer_art"));
    }

    private static ClientLevel level(ResourceKey<Level> dimension, float rain) {
        ClientLevel level = new ClientLevel(dimension, new RegistryAccess());
        // Rain strength is the weather input the sky, fog and cloud checks vary; zero means dry.
        level.setRainLevel(rain);
        return level;
    }

    private static List<String> selected(PackRepository repository) {
        return repository.getSelectedPacks().stream().map(Pack::getId).toList();
    }

    private static Music music(String path) {
        // Only the sound id matters to the music checks; it is the given path in the minecraft
        // namespace, so a test can pose as any biome track.
        return new Music(Holder.direct(new SoundEvent(Identifier.withDefaultNamespace(path))), 1, 2, false);
    }

    @Test
    void resourceLoadPutsProgrammerArtLast() {
        Minecraft minecraft = client();
        PackRepository packs = minecraft.getResourcePackRepository();
        // Selecting in reverse order checks that a reload reorders the packs rather than only
        // keeping the chosen order.
        packs.setSelected(List.of("programmer_art", "vanilla"));
        minecraft.reloadResourcePacks();
        assertEquals(List.of("vanilla", "programmer_art"), selected(packs));
        // The options list is checked as well as the repository, so both must hold the same order.
        assertEquals(List.of("vanilla", "programmer_art"), minecraft.options.resourcePacks);
    }

    @Test
    void packRepositoryKeepsProgrammerArtSelected() {
        PackRepository packs = client().getResourcePackRepository();
        // Selecting only vanilla must still leave programmer_art selected, after it.
        packs.setSelected(List.of("vanilla"));
        assertEquals(List.of("vanilla", "programmer_art"), selected(packs));
        // programmer_art cannot be removed (false) while vanilla can (true), which leaves
        // programmer_art as the only selected pack.
        assertFalse(packs.removePack("programmer_art"));
        assertTrue(packs.removePack("vanilla"));
        assertEquals(List.of("programmer_art"), selected(packs));
    }

    @Test
    void missingProgrammerArtWarnsOnceAndLeavesPacksAlone() {
        // Only vanilla exists here, so programmer_art cannot be selected at all.
        Minecraft minecraft = client(new Pack("vanilla"));
        PackRepository packs = minecraft.getResourcePackRepository();
        packs.setSelected(List.of("vanilla"));
        List<String> logs = TestHost.logsDuring(() -> {
            minecraft.reloadResourcePacks();
            // Two reloads but only one expected warning: the warning must not repeat on every
            // reload.
            minecraft.reloadResourcePacks();
        });
        // logs::toString is the failure message, so a mismatch prints every captured line.
        assertEquals(1, logs.stream().filter(line -> line.startsWith("WARN") && line.contains("Programmer Art")).count(), logs::toString);
        assertEquals(List.of("vanilla"), selected(packs));
        assertTrue(packs.removePack("vanilla"));
    }

    @Test
    void clientTickForcesLegacyOptions() {
        Minecraft minecraft = client();
        Options options = minecraft.options;
        // Values above the legacy cap are set first so the tick has something to clamp: 16 must
        // become 10.
        options.renderDistance().set(16);
        options.simulationDistance().set(16);
        // A sprint key held down before the tick must be released by it.
        options.keySprint.setDown(true);
        minecraft.tick();
        assertEquals(10, options.renderDistance().get());
        assertEquals(10, options.simulationDistance().get());
        // The allowed ranges shrink as well: render distance 2 to 10, simulation distance 5 to 10.
        assertEquals(new OptionInstance.IntRange(2, 10, false), options.renderDistance().values());
        assertEquals(new OptionInstance.IntRange(5, 10, false), options.simulationDistance().values());
        // Parsing a stored 16 must yield nothing, so a saved value cannot bring the larger
        // distance back.
        assertTrue(options.renderDistance().codec().parse("16").isEmpty());
        assertFalse(options.autoJump().get());
        assertEquals(AttackIndicatorStatus.OFF, options.attackIndicator().get());
        assertEquals(CloudStatus.FAST, options.cloudStatus().get());
        assertEquals(10, options.cloudRange().get());
        assertFalse(options.cutoutLeaves().get());
        assertFalse(options.improvedTransparency().get());
        assertFalse(options.keySprint.isDown());
    }

    private static SkyRenderState sky(ResourceKey<Level> dimension) {
        SkyRenderState state = new SkyRenderState();
        // Extraction runs at time 0 with a dry level and fills the state read by the checks.
        new SkyRenderer().extractRenderState(level(dimension, 0.0F), 0.0F, new Camera(), state);
        return state;
    }

    @Test
    void overworldSkyIsClassicOtherSkiesAreLeftAlone() {
        client();
        int vanillaSky = EnvironmentAttributes.SKY_COLOR.defaultValue();
        int vanillaSunrise = EnvironmentAttributes.SUNRISE_SUNSET_COLOR.defaultValue();
        SkyRenderState overworld = sky(Level.OVERWORLD);
        // With no rain or thunder the overworld sky must equal classicSkyColor of the vanilla
        // default sky color.
        assertEquals(ClassicVisuals.classicSkyColor(vanillaSky, 0.0F, 0.0F), overworld.skyColor);
        assertEquals(ClassicVisuals.classicSunriseColor(vanillaSunrise), overworld.sunriseAndSunsetColor);
        assertEquals(0.7F, overworld.starBrightness, 1.0E-6F);
        // The End keeps vanilla sky colors and star brightness 0.5, so only the overworld sky
        // changes.
        SkyRenderState end = sky(Level.END);
        assertEquals(vanillaSky, end.skyColor);
        assertEquals(vanillaSunrise, end.sunriseAndSunsetColor);
        assertEquals(0.5F, end.starBrightness);
    }

    @Test
    void fogIsClassicDryAndInRain() {
        client();
        int vanillaFog = EnvironmentAttributes.FOG_COLOR.defaultValue();
        AtmosphericFogEnvironment environment = new AtmosphericFogEnvironment();
        // Each pair is rain strength then expected fog start: dry gives 83.2 and half rain 44.8, a
        // drop of 38.4.
        float[][] cases = {{0.0F, 83.2F}, {0.5F, 44.8F}};
        for (float[] rainAndStart : cases) {
            ClientLevel level = level(Level.OVERWORLD, rainAndStart[0]);
            // Thunder stays at 0.25 in both cases, so only rain varies between them.
            level.setThunderLevel(0.25F);
            // The base fog color must be classicFogColor of the vanilla default with the same rain
            // and thunder.
            assertEquals(ClassicVisuals.classicFogColor(vanillaFog, rainAndStart[0], 0.25F), environment.getBaseColor(level, new Camera(), 16, 0.0F));
            FogData fog = new FogData();
            environment.setupFog(fog, new Camera(), level, 256.0F, DeltaTracker.ZERO);
            assertEquals(rainAndStart[1], fog.environmentalStart, 1.0E-4F);
            // All three fog ends must be 160 whatever the rain, even though 256 was passed as
            // render distance.
            assertEquals(List.of(160.0F, 160.0F, 160.0F), List.of(fog.environmentalEnd, fog.skyEnd, fog.cloudEnd));
        }
    }

    private static LevelRenderState clouds(Minecraft minecraft, Camera camera, float rain) {
        // Each call swaps in a fresh overworld level with the given rain before extracting, so
        // rain reaches the cloud color.
        minecraft.level = level(Level.OVERWORLD, rain);
        minecraft.levelRenderer.extractLevel(DeltaTracker.ZERO, camera, 0.0F);
        return minecraft.levelRenderer.getLevelRenderState();
    }

    @Test
    void cloudsAreClassicInRainAndZeroAlphaIsKept() {
        Minecraft minecraft = client();
        int vanillaCloud = EnvironmentAttributes.CLOUD_COLOR.defaultValue();
        // Dry clouds must match classicCloudColor with zero rain and thunder.
        assertEquals(ClassicVisuals.classicCloudColor(vanillaCloud, 0.0F, 0.0F), clouds(minecraft, new Camera(), 0.0F).cloudColor);
        LevelRenderState rainy = clouds(minecraft, new Camera(), 0.5F);
        assertEquals(ClassicVisuals.classicCloudColor(vanillaCloud, 0.5F, 0.0F), rainy.cloudColor);
        // Cloud height stays 128 in rain, and again in the clear case below.
        assertEquals(128.0F, rainy.cloudHeight);
        Camera clear = new Camera();
        // The camera probe forces a cloud color whose alpha byte is zero; it must come through
        // exactly, so the classic recoloring leaves invisible clouds invisible.
        clear.attributeProbe().setValue(EnvironmentAttributes.CLOUD_COLOR, 0x00FFFFFF);
        LevelRenderState invisible = clouds(minecraft, clear, 0.0F);
        assertEquals(0x00FFFFFF, invisible.cloudColor);
        assertEquals(128.0F, invisible.cloudHeight);
    }

    @Test
    void lightmapUsesClassicProfile() {
        client();
        LightmapRenderState state = new LightmapRenderState();
        // Extraction at partial tick 0 must fill the state with the classic tint, sky light and
        // ambient colors.
        new LightmapRenderStateExtractor().extract(state, 0.0F);
        assertEquals(ClassicVisuals.CLASSIC_BLOCK_LIGHT_TINT, state.blockLightTint);
        assertEquals(ClassicVisuals.CLASSIC_SKY_LIGHT_COLOR, state.skyLightColor);
        assertEquals(ClassicVisuals.CLASSIC_AMBIENT_LIGHT_COLOR, state.ambientColor);
        // Sky factor 0.82, block factor 1.35 and brightness 0 are checked together as one list.
        assertEquals(List.of(0.82F, 1.35F, 0.0F), List.of(state.skyFactor, state.blockFactor, state.brightness));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void zombieStyleRenderersUseLegacyTextures() {
        client();
        // A fresh renderer map is built, so the mod's renderer choice is what gets checked.
        Map<EntityType<?>, EntityRenderer<?, ?>> renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
        Map<EntityType<?>, String> textures = Map.of(
                EntityType.ZOMBIFIED_PIGLIN, "minecraft:textures/entity/zombie_pigman.png",
                EntityType.ZOMBIE_VILLAGER, "minecraft:textures/entity/zombie/zombie_villager.png");
        textures.forEach((type, texture) -> {
            // assertInstanceOf both checks the type and returns the renderer; the raw type lets
            // createRenderState's result go straight into getTextureLocation.
            EntityRenderer renderer = assertInstanceOf(LegacyZombieStyleRenderer.class, renderers.get(type));
            assertEquals(texture, renderer.getTextureLocation(renderer.createRenderState()).toString());
            // The texture must also exist on the classpath, with the namespace colon turned into a
            // slash, e.g. minecraft:textures/entity/zombie_pigman.png becomes
            // /assets/minecraft/textures/entity/zombie_pigman.png.
            assertNotNull(getClass().getResource("/assets/" + texture.replace(':', '/')), texture);
        });
    }

    private static GuiGraphicsExtractor hud(Minecraft minecraft, int air) {
        // Air supply is the input varied: 150 draws bubbles below, while 300 draws none.
        minecraft.player.setAirSupply(air);
        // A 320 by 240 canvas fixes the coordinates asserted by the HUD checks.
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(320, 240);
        minecraft.gui.extractRenderState(graphics, DeltaTracker.ZERO);
        return graphics;
    }

    @Test
    void hudDrawsLegacyRowsAndVersionText() {
        Minecraft minecraft = client();
        minecraft.player = new LocalPlayer(level(Level.OVERWORLD, 0.0F));
        minecraft.player.setItemSlot(EquipmentSlot.CHEST, TestHost.stack("minecraft:iron_chestplate"));
        minecraft.player.experienceLevel = 5;
        // Expected draws in order: a full armor icon at x 170, then five air bubbles at x 141,
        // 133, 125, 117 and 109 (steps of 8), all at y 209, then the version text at 2, 2.
        List<Drawn> expected = new ArrayList<>(List.of(new Drawn("hud/armor_full", 170, 209)));
        for (int x = 141; x >= 109; x -= 8) {
            expected.add(new Drawn("hud/air", x, 209));
        }
        expected.add(new Drawn("Continuance 1.7.10", 2, 2));
        assertEquals(expected, hud(minecraft, 150).drawn());
        // Left height ends at 41 and right at 31 when armor and air are drawn; with neither drawn
        // both stay at 31.
        assertEquals(List.of(41, 31), List.of(minecraft.gui.leftHeight, minecraft.gui.rightHeight));
        // Experience level 5 was set, yet the game mode must report no experience bar.
        assertFalse(minecraft.gameMode.hasExperience());
    }

    @Test
    void hudWithoutBubblesOrShownGuiKeepsHeightsAndDrawsNoText() {
        Minecraft minecraft = client();
        minecraft.player = new LocalPlayer(level(Level.OVERWORLD, 0.0F));
        // With hideGui on and full air nothing may be drawn, not even the version text.
        minecraft.options.hideGui = true;
        assertEquals(List.of(), hud(minecraft, 300).drawn());
        assertEquals(List.of(31, 31), List.of(minecraft.gui.leftHeight, minecraft.gui.rightHeight));
    }

    @Test
    void brandingSaysContinuance() throws ReflectiveOperationException {
        Minecraft minecraft = client();
        assertEquals("Continuance", minecraft.getWindowTitle());
        assertEquals("Continuance 1.7.10", minecraft.getLaunchedVersion());
        // A world summary written by another version still shows the mod's version name.
        assertEquals("Continuance 1.7.10", new LevelSummary("1.21.4").getWorldVersionName().getString());
        // The debug version entry is reached by reflection through its class name and private
        // constructor; display gets a lambda collecting each line and null level and chunks.
        Class<?> entry = Class.forName("net.minecraft.client.gui.components.debug.DebugEntryVersion");
        Constructor<?> constructor = entry.getDeclaredConstructor();
        constructor.setAccessible(true);
        Method display = entry.getMethod("display", DebugScreenDisplayer.class, Level.class, LevelChunk.class, LevelChunk.class);
        display.setAccessible(true);
        List<String> lines = new ArrayList<>();
        display.invoke(constructor.newInstance(), (DebugScreenDisplayer) lines::add, null, null, null);
        // Exactly one debug line, the version, must come out.
        assertEquals(List.of("Continuance 1.7.10"), lines);
    }

    @Test
    void titleScreenHidesModsAndAccessibilityAndClosesTheGap() {
        client();
        TitleScreen screen = new TitleScreen();
        screen.init(320, 240);
        List<String> shown = new ArrayList<>();
        List<Integer> ys = new ArrayList<>();
        screen.children().forEach(child -> {
            AbstractWidget widget = (AbstractWidget) child;
            // Every widget must be active exactly when visible, so hidden buttons also cannot be
            // clicked.
            assertEquals(widget.visible, widget.active);
            if (widget.visible) {
                shown.add(widget.getMessage().getString());
            }
            ys.add(widget.getY());
        });
        assertEquals(List.of("Singleplayer", "Multiplayer", "Options...", "Quit Game", "Language"), shown);
        // Seven widgets in all, five of them shown: rows step by 24 from 108 to 156 and the last
        // four share y 168, leaving no gap for hidden buttons.
        assertEquals(List.of(108, 132, 156, 168, 168, 168, 168), ys);
        assertFalse(screen.realmsNotificationsEnabled());
    }

    @Test
    void controlsAndVideoSettingsShowOnlyLegacyOptions() {
        Options o = client().options;
        // The controls screen offers only the three toggles, in this order.
        assertEquals(List.of(o.toggleCrouch(), o.toggleAttack(), o.toggleUse()), List.of(ControlsScreen.options(o)));
        VideoSettingsScreen screen = new VideoSettingsScreen(o);
        screen.addOptions();
        // The video list must hold exactly these fifteen options in this order; any option added
        // or dropped fails the comparison.
        assertEquals(List.of(o.biomeBlendRadius(), o.renderDistance(), o.simulationDistance(), o.ambientOcclusion(),
                o.particles(), o.mipmapLevels(), o.entityShadows(), o.entityDistanceScaling(), o.menuBackgroundBlurriness(),
                o.textureFiltering(), o.maxAnisotropyBit(), o.weatherRadius(),
                o.showAutosaveIndicator(), o.vignette(), o.chunkSectionFadeInTime()), screen.list.options());
    }

    @Test
    void netherBiomeMusicBecomesNetherWastes() {
        Minecraft minecraft = client();
        minecraft.level = level(Level.NETHER, 0.0F);
        // A crimson forest track in the Nether must be replaced by the nether wastes sound,
        // compared by sound event.
        minecraft.level.setBackgroundMusic(music("music.nether.crimson_forest"));
        assertEquals(SoundEvents.MUSIC_BIOME_NETHER_WASTES.value(), minecraft.getSituationalMusic().sound().value());
    }

    @Test
    void otherMusicFallsBackToGameTrackAndC418IsKept() {
        Minecraft minecraft = client();
        // With no level the game picks Musics.MENU, which must come back as the same instance.
        assertSame(Musics.MENU, minecraft.getSituationalMusic());
        minecraft.level = level(Level.OVERWORLD, 0.0F);
        // A cherry grove track in the overworld must give way to Musics.GAME.
        minecraft.level.setBackgroundMusic(music("music.overworld.cherry_grove"));
        assertSame(Musics.GAME, minecraft.getSituationalMusic());
    }
}
