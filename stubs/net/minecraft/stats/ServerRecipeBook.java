// Stand-in for the host's ServerRecipeBook: the recipes a player knows and those still highlighted.
package net.minecraft.stats;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;

public class ServerRecipeBook {
    protected Set<ResourceKey<Recipe<?>>> known = new HashSet<>();
    protected Set<ResourceKey<Recipe<?>>> highlight = new HashSet<>();

    public void add(ResourceKey<Recipe<?>> id) {
        known.add(id);
    }

    public boolean contains(ResourceKey<Recipe<?>> id) {
        return known.contains(id);
    }

    public boolean willHighlight(ResourceKey<Recipe<?>> id) {
        return highlight.contains(id);
    }

    /**
     * Unlike the game, the player is ignored: no packet is sent and no unlock trigger fires, and
     * special recipes are not skipped.
     */
    public int addRecipes(Collection<RecipeHolder<?>> recipes, ServerPlayer player) {
        int added = 0;
        for (RecipeHolder<?> recipe : recipes) {
            if (known.add(recipe.id())) {
                highlight.add(recipe.id());
                added++;
            }
        }
        return added;
    }

    /**
     * Sends what the player knows when they join; no client is connected to the stand-in.
     */
    public void sendInitialRecipeBook(ServerPlayer player) {
    }

    public void loadUntrusted(Packed packed, Predicate<ResourceKey<Recipe<?>>> validator) {
        packed.known().stream().filter(validator).forEach(known::add);
        packed.highlight().stream().filter(validator).forEach(highlight::add);
    }

    public void copyOverData(ServerRecipeBook bookToCopy) {
        known.addAll(bookToCopy.known);
        highlight.addAll(bookToCopy.highlight);
    }

    public record Packed(List<ResourceKey<Recipe<?>>> known, List<ResourceKey<Recipe<?>>> highlight) {
    }
}
