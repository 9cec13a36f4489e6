// Stand-in for the host's mod loader: loads the mods named by the mods.toml files, and starts the stand-in game.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.moddiscovery.ModInfo;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.tomlj.Toml;
import org.tomlj.TomlArray;
import org.tomlj.TomlParseResult;

public final class ModLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger(ModLoader.class);
    private static final List<ModContainer> MODS = new ArrayList<>();
    private static boolean loaded;

    private ModLoader() {
    }

    /**
     * Loads every mod once per JVM, for the client dist: constructs each @Mod class with its bus
     * and container, registers the @EventBusSubscriber classes on the game bus, then posts the
     * registration, common setup and creative tab events.
     */
    public static synchronized void loadMods() throws IOException, ReflectiveOperationException, URISyntaxException {
        if (loaded) {
            return;
        }
        loaded = true;
        Bootstrap.bootStrap();
        Enumeration<URL> tomls = ModLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml");
        while (tomls.hasMoreElements()) {
            URL url = tomls.nextElement();
            TomlParseResult toml;
            try (InputStream in = url.openStream()) {
                toml = Toml.parse(in);
            }
            List<Class<?>> annotated = annotatedClasses(Path.of(url.toURI()).getParent().getParent());
            TomlArray mods = toml.getArray("mods");
            for (int i = 0; mods != null && i < mods.size(); i++) {
                String modId = mods.getTable(i).getString("modId");
                ModContainer container = new ModContainer(
                        new ModInfo(modId, mods.getTable(i).getString("displayName", () -> modId)),
                        BusBuilder.builder().build());
                MODS.add(container);
                for (Class<?> type : annotated) {
                    Mod mod = type.getAnnotation(Mod.class);
                    EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                    if (mod != null && mod.value().equals(modId)) {
                        // This needs a public constructor taking exactly (IEventBus, ModContainer)
                        // and fails with NoSuchMethodException otherwise, unlike NeoForge, which
                        // also accepts other parameter sets, such as one with a Dist or none at
                        // all.
                        type.getConstructor(IEventBus.class, ModContainer.class).newInstance(container.getEventBus(), container);
                    } else if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                        // Every matching subscriber class goes on the game bus, and only when it
                        // lists the client dist, whereas NeoForge checks the side actually running
                        // and can also register handlers on the mod's own bus.
                        NeoForge.EVENT_BUS.register(type);
                    }
                }
            }
        }
        postEvent(new RegisterEvent(BuiltInRegistries.BLOCK));
        postEvent(new RegisterEvent(BuiltInRegistries.ITEM));
        postEvent(new RegisterEvent(BuiltInRegistries.CREATIVE_MODE_TAB));
        postEvent(new FMLCommonSetupEvent());
        BuiltInRegistries.CREATIVE_MODE_TAB.listElements()
                .forEach(tab -> tab.value().buildContents(new CreativeModeTab.ItemDisplayParameters(true)));
    }

    public static void postEvent(Event event) {
        for (ModContainer mod : MODS) {
            mod.getEventBus().post(event);
        }
    }

    /**
     * The classes under a mod's root that carry @Mod or @EventBusSubscriber, found with ASM so that
     * no other class, mixins above all, is loaded here.
     */
    private static List<Class<?>> annotatedClasses(Path root) throws IOException, ClassNotFoundException {
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                reader.accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        if (descriptor.equals("Lnet/neoforged/fml/common/Mod;") || descriptor.equals("Lnet/neoforged/fml/common/EventBusSubscriber;")) {
                            names.add(reader.getClassName().replace('/', '.'));
                        }
                        return null;
                    }
                }, ClassReader.SKIP_CODE);
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            classes.add(Class.forName(name));
        }
        return classes;
    }

    /**
     * The start: loads the mods, starts the client and an integrated server on the given world
     * folder, ticks both a few times and stops.
     */
    public static void main(String[] args) throws Exception {
        // The entry point is part of this stub only, since NeoForge's ModLoader has no main
        // method.
        loadMods();
        Minecraft minecraft = new Minecraft("1.21", new PackRepository(new Pack("vanilla"), new Pack("programmer_art")));
        minecraft.getResourcePackRepository().setSelected(List.of("vanilla"));
        minecraft.reloadResourcePacks();
        LOGGER.info("Window title: {}", minecraft.getWindowTitle());
        MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "world"));
        server.initServer();
        for (int tick = 0; tick < 20; tick++) {
            server.tickServer(() -> true);
            minecraft.tick();
        }
        LOGGER.info("Stopping the stand-in game");
    }
}
