/*
 * Keeps the pack with id programmer_art selected whenever the repository has it available. A
 * setSelected call whose list leaves it out is redirected to rebuild the selection with the pack
 * added. removePack refuses that id. Both checks depend on the shadowed available map, so nothing
 * is forced once the pack is not available.
 */
package org.peldavio.continuance.mixin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackRepository;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PackRepository.class)
public abstract class PackRepositoryMixin {
    /**
     * Pack id checked against the available map's keys and the requested id list.
     */
    private static final String CONTINUANCE_PROGRAMMER_ART_PACK = "programmer_art";

    @Shadow
    private Map<String, Pack> available;

    @Shadow
    private List<Pack> selected;

    @Shadow
    public abstract List<Pack> rebuildSelected(Collection<String> packIds);

    // Whenever the programmer art pack exists, keep it in the selected set.
    @Inject(method = "setSelected", at = @At("HEAD"), cancellable = true)
    private void continuance$forceProgrammerArt(Collection<String> packs, CallbackInfo ci) {
        // Nothing changes if the pack is unavailable or already requested, and vanilla's
        // setSelected runs as usual. For example, a request for just vanilla, with the pack
        // available, is passed on as vanilla plus programmer_art.
        if (!this.available.containsKey(CONTINUANCE_PROGRAMMER_ART_PACK) || packs.contains(CONTINUANCE_PROGRAMMER_ART_PACK)) {
            return;
        }

        // Copies the caller's collection, so the original is never altered even if it is
        // immutable.
        List<String> forcedPacks = new ArrayList<>(packs);
        forcedPacks.add(CONTINUANCE_PROGRAMMER_ART_PACK);
        // The rebuilt list is stored in the shadowed selected field. Cancelling then keeps
        // vanilla's setSelected from running with the original collection.
        this.selected = this.rebuildSelected(forcedPacks);
        ci.cancel();
    }

    @Inject(method = "removePack", at = @At("HEAD"), cancellable = true)
    private void continuance$blockProgrammerArtRemoval(String packId, CallbackInfoReturnable<Boolean> cir) {
        // false is returned without removal only while the pack is available. Any other id, or
        // this id once unavailable, goes to vanilla.
        if (CONTINUANCE_PROGRAMMER_ART_PACK.equals(packId) && this.available.containsKey(CONTINUANCE_PROGRAMMER_ART_PACK)) {
            cir.setReturnValue(false);
        }
    }
}
