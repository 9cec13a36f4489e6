/*
 * Writes a plain-text report into the world's save folder. For vanilla blocks, items, entity
 * types, effects and enchantments, the report gives how many ids the version matrix classes as
 * legacy or post-legacy, and lists the ids it leaves unclassified. write builds a header, appends
 * one section per kind through appendBuiltInSection, then writes the whole list at once, replacing
 * any earlier report. It relies on the running server for both the world path and registry access.
 */
package org.peldavio.continuance.core.rules;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

import org.peldavio.continuance.Continuance;
import org.peldavio.continuance.core.rules.ContinuanceVersionMatrix.Classification;
import org.peldavio.continuance.core.rules.ContinuanceVersionMatrix.ContentKind;

public final class ContinuanceRegistryAudit {
    private static final String AUDIT_FILE_NAME = "continuance-registry-audit.txt";

    private ContinuanceRegistryAudit() {
    }

    public static void write(MinecraftServer server) {
        // The report sits at the root of the current world's save folder.
        Path auditPath = server.getWorldPath(LevelResource.ROOT).resolve(AUDIT_FILE_NAME);
        List<String> lines = new ArrayList<>();
        lines.add("Continuance registry audit");
        lines.add("Generated: " + Instant.now());
        lines.add("Target profile: Minecraft 1.7.10");
        lines.add("Unknown vanilla IDs are removed by default and listed here for matrix review.");
        lines.add("");

        appendBuiltInSection(lines, "blocks", ContentKind.BLOCK, BuiltInRegistries.BLOCK.keySet().stream());
        appendBuiltInSection(lines, "items", ContentKind.ITEM, BuiltInRegistries.ITEM.keySet().stream());
        appendBuiltInSection(lines, "entity_types", ContentKind.ENTITY_TYPE, BuiltInRegistries.ENTITY_TYPE.keySet().stream());
        appendBuiltInSection(lines, "effects", ContentKind.EFFECT, BuiltInRegistries.MOB_EFFECT.keySet().stream());
        // Enchantments come from the server's data-driven registry rather than a built-in one, so
        // they are read through registry access and their keys mapped to identifiers.
        appendBuiltInSection(
                lines,
                "enchantments",
                ContentKind.ENCHANTMENT,
                server.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElementIds().map(key -> key.identifier())
        );

        // A failed write is only logged as a warning, and the server carries on without a report.
        try {
            Path parent = auditPath.getParent();
            if (parent != null) {
                Files.createDirectories(parent);
            }
            Files.write(auditPath, lines, StandardCharsets.UTF_8);
            Continuance.LOGGER.info("Wrote Continuance registry audit to {}", auditPath.toAbsolutePath());
        } catch (IOException exception) {
            Continuance.LOGGER.warn("Unable to write Continuance registry audit to {}", auditPath.toAbsolutePath(), exception);
        }
    }

    private static void appendBuiltInSection(List<String> lines, String sectionName, ContentKind kind, Stream<Identifier> ids) {
        // Only the minecraft namespace is audited. Paths are deduplicated and sorted so the report
        // lists them in the same order every run.
        List<String> vanillaPaths = ids
                .filter(ContinuanceRegistryAudit::isMinecraft)
                .map(Identifier::getPath)
                .distinct()
                .sorted(Comparator.naturalOrder())
                .toList();

        // The three figures come from separate matrix queries over the same sorted path list.
        long legacyCount = count(vanillaPaths, kind, Classification.LEGACY_1_7_10);
        long postCount = count(vanillaPaths, kind, Classification.POST_1_7_10);
        List<String> unclassified = vanillaPaths.stream()
                .filter(path -> ContinuanceVersionMatrix.isUnclassified(kind, path))
                .toList();

        lines.add("[" + sectionName + "]");
        // A section renders as, for example, "[items]", then "legacy_1_7_10=3, post_1_7_10=2,
        // unclassified=1". After that comes one indented "minecraft:path" line per unclassified
        // id, or an indented "(none)", and then a blank line.
        lines.add("legacy_1_7_10=" + legacyCount + ", post_1_7_10=" + postCount + ", unclassified=" + unclassified.size());
        if (unclassified.isEmpty()) {
            lines.add("  (none)");
        } else {
            for (String path : unclassified) {
                lines.add("  minecraft:" + path);
            }
        }
        lines.add("");
    }

    private static long count(List<String> paths, ContentKind kind, Classification classification) {
        return paths.stream()
                .filter(path -> ContinuanceVersionMatrix.classify(kind, path) == classification)
                .count();
    }

    private static boolean isMinecraft(Identifier id) {
        return "minecraft".equals(id.getNamespace());
    }
}
