// Stand-in for the host's ServerAdvancementManager: the advancements loaded from data, and their tree.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementTree;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

public class ServerAdvancementManager {
    private Map<Identifier, AdvancementHolder> advancements = Map.of();
    private AdvancementTree tree = new AdvancementTree();

    /**
     * Holders go straight into a new tree; unlike the game, no advancement is validated and no
     * display positions are laid out.
     */
    public void apply(Map<Identifier, Advancement> preparations, ResourceManager manager, ProfilerFiller profiler) {
        Map<Identifier, AdvancementHolder> loaded = new LinkedHashMap<>();
        preparations.forEach((id, advancement) -> loaded.put(id, new AdvancementHolder(id, advancement)));
        this.advancements = loaded;
        this.tree = new AdvancementTree();
        this.tree.addAll(loaded.values());
    }

    public Map<Identifier, AdvancementHolder> getAllAdvancements() {
        return advancements;
    }

    public AdvancementTree tree() {
        return tree;
    }
}
