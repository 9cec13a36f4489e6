// Stand-in for the host's AdvancementTree: the loaded advancements as nodes.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AdvancementTree {
    private final List<AdvancementHolder> nodes = new ArrayList<>();

    public void addAll(Collection<AdvancementHolder> advancements) {
        nodes.addAll(advancements);
    }

    public List<AdvancementHolder> nodes() {
        return nodes;
    }
}
