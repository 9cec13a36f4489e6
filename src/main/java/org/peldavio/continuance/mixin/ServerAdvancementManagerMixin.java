/*
 * Hooks the server advancement manager's reload so that no advancement data is kept. Instead of
 * building holders and a tree from the prepared map, the hook resets the manager's two shadowed
 * fields to empty values and skips the original apply body. Later lookups against this manager
 * therefore find no advancements.
 */
package org.peldavio.continuance.mixin;

import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementTree;
import net.minecraft.resources.Identifier;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerAdvancementManager.class)
public abstract class ServerAdvancementManagerMixin {
    @Shadow private Map<Identifier, AdvancementHolder> advancements;
    @Shadow private AdvancementTree tree;

    // Replaces the loaded advancements with an empty set and tree instead of applying them.
    @Inject(method = "apply", at = @At("HEAD"), cancellable = true)
    private void continuance$disableAdvancementTree(
        Map<Identifier, Advancement> preparations,
        ResourceManager manager,
        ProfilerFiller profiler,
        CallbackInfo ci
    ) {
        this.advancements = Map.of();
        this.tree = new AdvancementTree();
        // Cancelling at HEAD means the preparations argument is never read, so even a reload that
        // supplies advancements leaves both fields empty.
        ci.cancel();
    }
}
