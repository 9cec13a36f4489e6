/*
 * Checks the rule functions directly, with no server. The first cases cover how
 * ContinuanceVersionMatrix classifies ids per content kind, and which recipe, loot-table and JSON
 * reference paths it removes. The rest cover how ContinuanceRules judges recipe JSON, replaces
 * generated blocks and shapes the legacy bedrock floor. Recipe JSON cases go through removes,
 * which uses an othermod id so that only the JSON decides.
 */
package org.peldavio.continuance.core.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.peldavio.continuance.core.rules.ContinuanceVersionMatrix.Classification.LEGACY_1_7_10;
import static org.peldavio.continuance.core.rules.ContinuanceVersionMatrix.Classification.POST_1_7_10;
import static org.peldavio.continuance.core.rules.ContinuanceVersionMatrix.Classification.UNCLASSIFIED;
import static org.peldavio.continuance.core.rules.ContinuanceVersionMatrix.ContentKind.BLOCK;
import static org.peldavio.continuance.core.rules.ContinuanceVersionMatrix.ContentKind.ENTITY_TYPE;
import static org.peldavio.continuance.core.rules.ContinuanceVersionMatrix.ContentKind.ITEM;

import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;
import org.peldavio.continuance.TestHost;

class ContinuanceRulesTest {
    /**
     * The same path can classify differently by kind: end_crystal is legacy as an entity but
     * post-1.7.10 as an item, and cod is the other way round. An id in no list is UNCLASSIFIED and
     * still counts as removed.
     */
    @Test
    void legacyListsComeBeforeThePost17RulesOfTheirOwnKind() {
        assertEquals(LEGACY_1_7_10, ContinuanceVersionMatrix.classify(ENTITY_TYPE, "end_crystal"));
        assertEquals(POST_1_7_10, ContinuanceVersionMatrix.classify(ITEM, "end_crystal"));
        assertEquals(LEGACY_1_7_10, ContinuanceVersionMatrix.classify(ITEM, "cod"));
        assertEquals(POST_1_7_10, ContinuanceVersionMatrix.classify(ENTITY_TYPE, "cod"));
        assertEquals(LEGACY_1_7_10, ContinuanceVersionMatrix.classify(BLOCK, "red_bed"));
        assertEquals(UNCLASSIFIED, ContinuanceVersionMatrix.classify(BLOCK, "made_up_block"));
        assertTrue(ContinuanceVersionMatrix.isRemoved(BLOCK, "made_up_block"));
    }

    /**
     * Eggs for cow and cat take the classification of the entity named before _spawn_egg, while
     * bamboo's egg comes out unclassified.
     */
    @Test
    void spawnEggsTakeTheirEntitysClassification() {
        assertEquals(LEGACY_1_7_10, ContinuanceVersionMatrix.classify(ITEM, "cow_spawn_egg"));
        assertEquals(POST_1_7_10, ContinuanceVersionMatrix.classify(ITEM, "cat_spawn_egg"));
        assertEquals(UNCLASSIFIED, ContinuanceVersionMatrix.classify(ITEM, "bamboo_spawn_egg"));
    }

    /**
     * red_bed is kept while blue_bed goes, and glowstone is kept though glow_item_frame is
     * removed. mud_bricks and saddle_from_llama_leather are removed by what their paths contain.
     */
    @Test
    void recipePathsFollowTheBedExceptionPrefixesAndFragments() {
        assertFalse(ContinuanceVersionMatrix.shouldRemoveRecipePath("red_bed"));
        assertTrue(ContinuanceVersionMatrix.shouldRemoveRecipePath("blue_bed"));
        assertFalse(ContinuanceVersionMatrix.shouldRemoveRecipePath("glowstone"));
        assertTrue(ContinuanceVersionMatrix.shouldRemoveRecipePath("glow_item_frame"));
        assertTrue(ContinuanceVersionMatrix.shouldRemoveRecipePath("mud_bricks"));
        assertTrue(ContinuanceVersionMatrix.shouldRemoveRecipePath("saddle_from_llama_leather"));
    }

    /**
     * The bastion treasure path empties a loot table but does not remove a recipe with the same
     * path, so loot paths carry extra rules.
     */
    @Test
    void lootTablesAlsoMatchLootFragments() {
        assertTrue(ContinuanceVersionMatrix.shouldEmptyLootTablePath("chests/bastion_treasure"));
        assertTrue(ContinuanceVersionMatrix.shouldEmptyLootTablePath("entities/raider_drops"));
        assertFalse(ContinuanceVersionMatrix.shouldEmptyLootTablePath("chests/simple_dungeon"));
        assertFalse(ContinuanceVersionMatrix.shouldRemoveRecipePath("chests/bastion_treasure"));
    }

    /**
     * crafting_special_bannerduplicate is kept only as an exact match; a longer path that starts
     * with it is removed.
     */
    @Test
    void legacyRecipeTypeReferencesAreKeptByExactPath() {
        assertFalse(ContinuanceVersionMatrix.isRemovedJsonReferencePath("crafting_special_bannerduplicate"));
        assertTrue(ContinuanceVersionMatrix.isRemovedJsonReferencePath("crafting_special_bannerduplicate_extra"));
        assertFalse(ContinuanceVersionMatrix.isRemovedJsonReferencePath("smelting"));
    }

    /**
     * Only string values are tested as ids: an elytra inside an ingredient array removes the
     * recipe, but the same id used as an object key does not. Matching ignores case, as the
     * upper-case smoking type shows, and a string that is not an id is ignored.
     */
    @Test
    void recipeJsonWalkChecksStringValuesOnly() {
        assertTrue(removes("{\"type\":\"minecraft:crafting_shaped\",\"key\":{\"#\":[{\"item\":\"minecraft:stick\"},{\"item\":\"minecraft:elytra\"}]}}"));
        assertFalse(removes("{\"type\":\"minecraft:crafting_shaped\",\"minecraft:elytra\":{\"count\":1,\"show\":true}}"));
        assertTrue(removes("{\"type\":\"MINECRAFT:SMOKING\"}"));
        assertFalse(removes("{\"ingredient\":\"Not An Id!\"}"));
    }

    /**
     * A # tag reference goes through the path rules only in the minecraft namespace: cherry_logs
     * is removed, logs is kept, and the othermod cherry_logs tag is kept.
     */
    @Test
    void tagReferencesGoThroughThePathRules() {
        assertTrue(removes("{\"ingredient\":\"#minecraft:cherry_logs\"}"));
        assertFalse(removes("{\"ingredient\":\"#minecraft:logs\"}"));
        assertFalse(removes("{\"ingredient\":\"#othermod:cherry_logs\"}"));
    }

    /**
     * A waterlogged mangrove root becomes water and a dry one becomes air; an othermod block whose
     * path is deepslate also becomes air rather than stone.
     */
    @Test
    void fluidsAreKeptBeforeAnyNameRule() {
        BlockState roots = TestHost.block("minecraft:mangrove_roots").defaultBlockState();
        assertEquals(Blocks.WATER.defaultBlockState(), ContinuanceRules.replacementForGeneratedBlock(roots.setValue("waterlogged", "true")));
        assertEquals(Blocks.AIR.defaultBlockState(), ContinuanceRules.replacementForGeneratedBlock(roots));
        assertEquals(Blocks.AIR.defaultBlockState(), ContinuanceRules.replacementForGeneratedBlock(TestHost.block("othermod:deepslate").defaultBlockState()));
    }

    /**
     * There is no floor block at y -1 or y 5. Across 400 x positions at z 7, y 0 must be all
     * bedrock, and each higher row up to y 4 must have fewer bedrock blocks than the row below but
     * never none.
     */
    @Test
    void bedrockFloorThinsOutWithHeight() {
        assertNull(ContinuanceRules.replacementForLegacyOverworldFloor(new BlockPos(0, -1, 0)));
        assertNull(ContinuanceRules.replacementForLegacyOverworldFloor(new BlockPos(0, 5, 0)));
        int previous = 400;
        for (int y = 0; y <= 4; y++) {
            int bedrock = 0;
            for (int x = 0; x < 400; x++) {
                bedrock += ContinuanceRules.replacementForLegacyOverworldFloor(new BlockPos(x, y, 7)).getBlock() == Blocks.BEDROCK ? 1 : 0;
            }
            assertTrue(y == 0 ? bedrock == 400 : bedrock < previous && bedrock > 0, "y " + y + ": " + bedrock);
            previous = bedrock;
        }
    }

    /**
     * Uses an othermod recipe id, which the id path rules leave alone, so only the JSON content is
     * judged.
     */
    private static boolean removes(String json) {
        return ContinuanceRules.shouldRemoveRecipe(TestHost.id("othermod:recipe"), JsonParser.parseString(json));
    }
}
