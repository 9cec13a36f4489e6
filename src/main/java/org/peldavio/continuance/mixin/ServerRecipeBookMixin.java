/*
 * Makes the server-side recipe book never gain entries. Single and bulk unlocks are cancelled. The
 * initial sync, loading from saved data and copying from another book each empty the shadowed
 * known and highlight sets and skip the original body, so the book is empty whenever it is first
 * sent, loaded or copied.
 */
package org.peldavio.continuance.mixin;

import java.util.Collection;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerRecipeBook.class)
public abstract class ServerRecipeBookMixin {
    /**
     * Shadowed sets of recipe keys the book holds as known and as highlighted; the hooks below
     * clear them in place rather than replacing them.
     */
    @Shadow protected Set<ResourceKey<Recipe<?>>> known;
    @Shadow protected Set<ResourceKey<Recipe<?>>> highlight;

    @Inject(method = "add", at = @At("HEAD"), cancellable = true)
    private void continuance$disableRecipeBookAdd(ResourceKey<Recipe<?>> id, CallbackInfo ci) {
        ci.cancel();
    }

    @Inject(method = "addRecipes", at = @At("HEAD"), cancellable = true)
    private void continuance$disableRecipeUnlocks(
        Collection<RecipeHolder<?>> recipes,
        ServerPlayer player,
        CallbackInfoReturnable<Integer> cir
    ) {
        // Setting a return value cancels the call, and 0 is reported as the number of recipes
        // unlocked whatever the collection holds.
        cir.setReturnValue(0);
    }

    @Inject(method = "sendInitialRecipeBook", at = @At("HEAD"), cancellable = true)
    private void continuance$skipInitialRecipeBook(ServerPlayer player, CallbackInfo ci) {
        this.known.clear();
        this.highlight.clear();
        ci.cancel();
    }

    @Inject(method = "loadUntrusted", at = @At("HEAD"), cancellable = true)
    private void continuance$skipLoadedRecipeBook(
        ServerRecipeBook.Packed packed,
        Predicate<ResourceKey<Recipe<?>>> validator,
        CallbackInfo ci
    ) {
        this.known.clear();
        this.highlight.clear();
        // Neither the packed data nor the validator is read, so entries from saved data are
        // dropped on load.
        ci.cancel();
    }

    @Inject(method = "copyOverData", at = @At("HEAD"), cancellable = true)
    private void continuance$skipRecipeBookCopy(ServerRecipeBook bookToCopy, CallbackInfo ci) {
        this.known.clear();
        this.highlight.clear();
        ci.cancel();
    }
}
