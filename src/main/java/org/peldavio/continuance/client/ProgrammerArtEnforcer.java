/*
 * Forces the built-in Programmer Art pack to be selected and on top of every other selected pack.
 * enforce reads the repository's selection, moves the pack to the end and applies the new order
 * only when it differs. If the pack is missing, it logs a warning, only once per run, because the
 * static flag is never reset.
 */
package org.peldavio.continuance.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackRepository;

import org.peldavio.continuance.Continuance;

public final class ProgrammerArtEnforcer {
    private static final String PROGRAMMER_ART_PACK = "programmer_art";

    /**
     * Set after the first warning so repeated resource reloads do not flood the log.
     */
    private static boolean warnedMissingPack;

    private ProgrammerArtEnforcer() {
    }

    public static void enforce() {
        Minecraft minecraft = Minecraft.getInstance();
        PackRepository repository = minecraft.getResourcePackRepository();

        if (!repository.isAvailable(PROGRAMMER_ART_PACK)) {
            warnMissingPack();
            return;
        }

        // Keep the other selected packs and put Programmer Art last, i.e. on top.
        List<String> selectedPacks = repository.getSelectedPacks().stream()
                .map(Pack::getId)
                .filter(id -> !PROGRAMMER_ART_PACK.equals(id))
                .collect(ArrayList::new, ArrayList::add, ArrayList::addAll);
        // The list now always ends with the pack, e.g. vanilla, programmer_art, x becomes vanilla,
        // x, programmer_art.
        selectedPacks.add(PROGRAMMER_ART_PACK);

        List<String> currentPacks = repository.getSelectedPacks().stream().map(Pack::getId).toList();
        // Because nothing changes once the order already matches, calling enforce after every
        // resource load settles after a single update instead of repeating it.
        if (!currentPacks.equals(selectedPacks)) {
            repository.setSelected(selectedPacks);
            minecraft.options.updateResourcePacks(repository);
        }
    }

    private static void warnMissingPack() {
        if (!warnedMissingPack) {
            Continuance.LOGGER.warn("Unable to force Programmer Art: built-in pack '{}' is not available", PROGRAMMER_ART_PACK);
            warnedMissingPack = true;
        }
    }
}
