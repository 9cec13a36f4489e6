// Stand-in for the host's PackRepository: the available packs and the selected ones, in order.
package net.minecraft.server.packs.repository;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PackRepository {
    private Map<String, Pack> available = new LinkedHashMap<>();
    private List<Pack> selected = List.of();

    public PackRepository(Pack... packs) {
        for (Pack pack : packs) {
            available.put(pack.getId(), pack);
        }
    }

    public boolean isAvailable(String packId) {
        return available.containsKey(packId);
    }

    public Collection<Pack> getSelectedPacks() {
        return selected;
    }

    public void setSelected(Collection<String> packIds) {
        this.selected = rebuildSelected(packIds);
    }

    /**
     * Only drops unknown ids and repeats; the game also inserts its required packs at their fixed
     * positions.
     */
    public List<Pack> rebuildSelected(Collection<String> packIds) {
        return packIds.stream().map(available::get).filter(Objects::nonNull).distinct().toList();
    }

    public boolean removePack(String packId) {
        List<Pack> kept = selected.stream().filter(pack -> !pack.getId().equals(packId)).toList();
        boolean removed = kept.size() < selected.size();
        this.selected = kept;
        return removed;
    }
}
