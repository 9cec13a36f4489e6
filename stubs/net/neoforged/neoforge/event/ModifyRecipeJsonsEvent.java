// Stand-in for the host's ModifyRecipeJsonsEvent: the recipe JSONs before they are parsed.
package net.neoforged.neoforge.event;

import java.util.Map;

import com.google.gson.JsonElement;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

public final class ModifyRecipeJsonsEvent extends Event {
    private final Map<Identifier, JsonElement> recipeJsons;

    public ModifyRecipeJsonsEvent(Map<Identifier, JsonElement> recipeJsons) {
        this.recipeJsons = recipeJsons;
    }

    public Map<Identifier, JsonElement> getRecipeJsons() {
        return recipeJsons;
    }
}
