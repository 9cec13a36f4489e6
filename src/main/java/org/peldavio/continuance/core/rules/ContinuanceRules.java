/*
 * Decides which vanilla content counts as removed by asking ContinuanceVersionMatrix about
 * minecraft-namespace paths. It applies that verdict to items, blocks, entities, effects,
 * enchantments, loot tables and recipes; the isBanned checks never flag ids from other namespaces.
 * It also cleans item stacks in place and picks replacement block states for generated terrain and
 * for the lowest overworld layers.
 */
package org.peldavio.continuance.core.rules;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.peldavio.continuance.core.rules.ContinuanceVersionMatrix.ContentKind;
import org.jspecify.annotations.Nullable;

public final class ContinuanceRules {
    private ContinuanceRules() {
    }

    public static boolean isBannedItem(ItemStack stack) {
        // The empty check comes first, so an empty stack is never banned.
        return !stack.isEmpty() && isBannedItemPath(BuiltInRegistries.ITEM.getKey(stack.getItem()));
    }

    public static boolean isBannedItemPath(Identifier id) {
        return isMinecraft(id) && ContinuanceVersionMatrix.isRemoved(ContentKind.ITEM, id.getPath());
    }

    public static boolean isBannedBlock(Block block) {
        return isBannedBlockPath(BuiltInRegistries.BLOCK.getKey(block));
    }

    public static boolean isBannedBlockPath(Identifier id) {
        return isMinecraft(id) && ContinuanceVersionMatrix.isRemoved(ContentKind.BLOCK, id.getPath());
    }

    public static boolean isBannedEntityType(EntityType<?> entityType) {
        Identifier id = BuiltInRegistries.ENTITY_TYPE.getKey(entityType);
        return isMinecraft(id) && ContinuanceVersionMatrix.isRemoved(ContentKind.ENTITY_TYPE, id.getPath());
    }

    public static boolean isBannedEffect(Holder<MobEffect> effect) {
        // A holder with no registry key is never treated as banned.
        return effect.unwrapKey()
                .map(key -> isMinecraft(key.identifier()) && ContinuanceVersionMatrix.isRemoved(ContentKind.EFFECT, key.identifier().getPath()))
                .orElse(false);
    }

    public static boolean shouldEmptyLootTable(Identifier id) {
        return isMinecraft(id) && ContinuanceVersionMatrix.shouldEmptyLootTablePath(id.getPath());
    }

    /**
     * A recipe is removed either by its own vanilla path or, in any namespace, when its JSON
     * mentions a banned type or id anywhere.
     */
    public static boolean shouldRemoveRecipe(Identifier id, JsonElement json) {
        if (isMinecraft(id) && ContinuanceVersionMatrix.shouldRemoveRecipePath(id.getPath())) {
            return true;
        }
        return containsBannedJsonReference(json);
    }

    /**
     * Mutates the stack and returns whether anything changed. A banned item is emptied by setting
     * its count to zero. Otherwise, banned enchantments are stripped from both the applied and the
     * stored components, and any trim is removed whatever its pattern.
     */
    public static boolean scrubStack(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }

        if (isBannedItem(stack)) {
            stack.setCount(0);
            return true;
        }

        boolean changed = stripBannedEnchantments(stack, DataComponents.ENCHANTMENTS);
        // The non-short-circuit |= ensures stored enchantments are processed even when the first
        // call already changed the stack.
        changed |= stripBannedEnchantments(stack, DataComponents.STORED_ENCHANTMENTS);
        if (stack.has(DataComponents.TRIM)) {
            stack.remove(DataComponents.TRIM);
            changed = true;
        }
        return changed;
    }

    /**
     * Non-vanilla blocks become air, and any state holding a fluid, such as a waterlogged one,
     * becomes that fluid's block. Vanilla paths are then matched in order, so earlier checks win.
     * dirt_path becomes gravel, matrix stone paths become stone, and log, stem and hyphae paths
     * become an oak log keeping shared properties. Wood, planks and mosaic paths become oak
     * planks, leaves become oak leaves, and anything else becomes air. For example, bamboo_mosaic
     * yields oak planks.
     */
    public static BlockState replacementForGeneratedBlock(BlockState state) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        if (!isMinecraft(id)) {
            return Blocks.AIR.defaultBlockState();
        }

        if (!state.getFluidState().isEmpty()) {
            return state.getFluidState().createLegacyBlock();
        }

        String path = id.getPath();
        if (path.equals("dirt_path")) {
            return Blocks.GRAVEL.defaultBlockState();
        }
        if (shouldReplaceWithStone(path)) {
            return Blocks.STONE.defaultBlockState();
        }
        if (path.contains("log") || path.endsWith("_stem") || path.endsWith("_hyphae")) {
            return Blocks.OAK_LOG.withPropertiesOf(state);
        }
        if (path.endsWith("_wood") || path.contains("planks") || path.contains("mosaic")) {
            return Blocks.OAK_PLANKS.defaultBlockState();
        }
        if (path.contains("leaves")) {
            return Blocks.OAK_LEAVES.defaultBlockState();
        }

        return Blocks.AIR.defaultBlockState();
    }

    /**
     * Only heights 0 to 4 are handled; elsewhere null means no replacement. Height 0 is always
     * bedrock, and heights 1 to 4 get bedrock or stone by the position hash.
     */
    public static @Nullable BlockState replacementForLegacyOverworldFloor(BlockPos pos) {
        int y = pos.getY();
        if (y < 0 || y > 4) {
            return null;
        }
        return y == 0 || isLegacyBedrockPosition(pos) ? Blocks.BEDROCK.defaultBlockState() : Blocks.STONE.defaultBlockState();
    }

    private static boolean stripBannedEnchantments(ItemStack stack, DataComponentType<ItemEnchantments> component) {
        ItemEnchantments enchantments = stack.getOrDefault(component, ItemEnchantments.EMPTY);
        if (enchantments.isEmpty()) {
            return false;
        }

        ItemEnchantments.Mutable mutable = new ItemEnchantments.Mutable(enchantments);
        int originalSize = mutable.keySet().size();
        mutable.removeIf(ContinuanceRules::isBannedEnchantment);
        // An unchanged key count means nothing was banned, so the component is left as it was.
        if (mutable.keySet().size() == originalSize) {
            return false;
        }

        ItemEnchantments stripped = mutable.toImmutable();
        // An emptied component is removed rather than stored as empty.
        if (stripped.isEmpty()) {
            stack.remove(component);
        } else {
            stack.set(component, stripped);
        }
        return true;
    }

    private static boolean isBannedEnchantment(Holder<Enchantment> enchantment) {
        return enchantment.unwrapKey()
                .map(key -> isMinecraft(key.identifier()) && ContinuanceVersionMatrix.isRemoved(ContentKind.ENCHANTMENT, key.identifier().getPath()))
                .orElse(false);
    }

    /**
     * Walks the JSON depth first and stops at the first hit. Only string values are tested; object
     * keys, numbers and booleans are ignored, so {"type":"minecraft:smoking"} matches through its
     * value.
     */
    private static boolean containsBannedJsonReference(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return false;
        }

        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
            return isBannedStringReference(json.getAsString());
        }

        if (json instanceof JsonArray array) {
            for (JsonElement child : array) {
                if (containsBannedJsonReference(child)) {
                    return true;
                }
            }
            return false;
        }

        if (json instanceof JsonObject object) {
            for (var entry : object.entrySet()) {
                if (containsBannedJsonReference(entry.getValue())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Matching ignores case. The five named recipe types are banned outright. Other strings are
     * parsed as identifiers after a leading # is dropped, so tag references are judged by their
     * path. Strings that do not parse are not banned.
     */
    private static boolean isBannedStringReference(String rawValue) {
        String value = rawValue.toLowerCase(Locale.ROOT);
        if (value.equals("minecraft:stonecutting")
                || value.equals("minecraft:smithing_transform")
                || value.equals("minecraft:smithing_trim")
                || value.equals("minecraft:blasting")
                || value.equals("minecraft:smoking")) {
            return true;
        }

        if (value.startsWith("#")) {
            value = value.substring(1);
        }

        Identifier id = Identifier.tryParse(value);
        return id != null
                && isMinecraft(id)
                && ContinuanceVersionMatrix.isRemovedJsonReferencePath(id.getPath());
    }

    private static boolean shouldReplaceWithStone(String path) {
        return ContinuanceVersionMatrix.shouldReplaceWithStone(path);
    }

    // Hashes the position into a stable pseudo-random value; bedrock gets rarer with height.
    private static boolean isLegacyBedrockPosition(BlockPos pos) {
        // Mixes the packed position with xor-shifts and multiplications so that neighbouring
        // positions give unrelated values.
        long seed = pos.asLong();
        seed ^= seed >>> 33;
        seed *= -49064778989728563L;
        seed ^= seed >>> 33;
        seed *= -4265267296055464877L;
        seed ^= seed >>> 33;
        // The residue mod 5 lies in 0..4 and must be below 5 - y. At y=1, four of five residues
        // give bedrock; at y=2, three; at y=4, only one.
        return Math.floorMod(seed, 5L) < 5L - pos.getY();
    }

    private static boolean isMinecraft(Identifier id) {
        // A null id counts as non-vanilla.
        return id != null && "minecraft".equals(id.getNamespace());
    }
}
