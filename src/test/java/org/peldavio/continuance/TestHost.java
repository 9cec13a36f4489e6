/*
 * Loads the mod through ModLoader and builds servers, registry entries, stacks and log captures on
 * demand. Every registry helper goes through holder, which loads first and registers a fresh
 * object only when the id is still absent, so repeated calls with one id return the same
 * registered object. logsDuring attaches a temporary appender to the root logger for one action
 * and detaches it even when the action throws.
 */
package org.peldavio.continuance;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ModLoader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.config.Property;

/**
 * Loads the mod through the stand-in loader, once per JVM, and builds inputs in the stand-in host.
 */
public final class TestHost {
    private TestHost() {
    }

    public static void load() {
        try {
            // Any failure from loading is rethrown unchecked, so callers need no throws clause.
            ModLoader.loadMods();
        } catch (Exception exception) {
            throw new IllegalStateException(exception);
        }
    }

    public static MinecraftServer server(Path worldFolder) {
        load();
        // Loading first means the server is built after the mod has registered its content.
        return new MinecraftServer(worldFolder);
    }

    public static Identifier id(String id) {
        return Identifier.parse(id);
    }

    /**
     * The item registered under the id, registered first if needed.
     */
    public static Item item(String id) {
        return registered(BuiltInRegistries.ITEM, id, () -> new Item(new Item.Properties()));
    }

    public static ItemStack stack(String id) {
        return new ItemStack(item(id));
    }

    public static Block block(String id) {
        return registered(BuiltInRegistries.BLOCK, id, Block::new);
    }

    public static Block blockEntityBlock(String id) {
        return registered(BuiltInRegistries.BLOCK, id, () -> new Block(Map.of(), true));
    }

    public static EntityType<?> entityType(String id) {
        return registered(BuiltInRegistries.ENTITY_TYPE, id, () -> new EntityType<>(null));
    }

    private static <T> T registered(Registry<T> registry, String id, Supplier<? extends T> factory) {
        return holder(registry, id, factory).value();
    }

    /**
     * The holder registered under the id, registered first if needed.
     */
    public static <T> Holder<T> holder(Registry<T> registry, String id, Supplier<? extends T> factory) {
        load();
        // Looking up before registering lets a second call with the same id reuse the entry
        // instead of registering twice; the factory runs only on the first call.
        if (registry.get(id(id)).isEmpty()) {
            Registry.register(registry, id(id), factory.get());
        }
        // Reading back from the registry gives both paths the same holder type, whether or not
        // this call registered it.
        return registry.get(id(id)).orElseThrow();
    }

    /**
     * The "LEVEL message" lines logged while the action runs.
     */
    public static List<String> logsDuring(Runnable action) {
        // A CopyOnWriteArrayList, so lines logged from any thread during the action are added
        // without extra locking.
        List<String> lines = new CopyOnWriteArrayList<>();
        // The null filter and layout let every event through, recorded as level, a space, then the
        // formatted message, e.g. "WARN text".
        AbstractAppender appender = new AbstractAppender("test-capture", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                lines.add(event.getLevel() + " " + event.getMessage().getFormattedMessage());
            }
        };
        // log4j refuses events on an appender that has not been started, so this comes before
        // attaching.
        appender.start();
        LoggerContext context = (LoggerContext) LogManager.getContext(false);
        LoggerConfig root = context.getConfiguration().getRootLogger();
        root.addAppender(appender, null, null);
        // updateLoggers pushes the changed root configuration to existing loggers, so they reach
        // the new appender.
        context.updateLoggers();
        try {
            action.run();
        } finally {
            // Removing in finally stops the appender collecting lines for later tests even if the
            // action fails.
            root.removeAppender(appender.getName());
            context.updateLoggers();
        }
        return lines;
    }
}
