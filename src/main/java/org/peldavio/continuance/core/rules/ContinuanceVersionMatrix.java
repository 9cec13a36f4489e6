/*
 * Sorts content paths into a fixed legacy set, a set of later content, or neither, and turns that
 * sorting into yes/no removal answers for registry entries, recipes, loot tables and JSON
 * references. Every check is a static lookup against immutable tables built once at class load, so
 * there is no mutable state and calls may come in any order. classify picks a helper per kind, and
 * each helper tries its legacy table before any later-content rule, so classify never reports a
 * legacy-listed path as POST_1_7_10. Item, block, recipe and loot table checks share
 * matchesPost1_7Path, which combines exact names, suffix rules, prefixes and substring fragments;
 * entity, effect and enchantment checks use their own exact tables.
 */
package org.peldavio.continuance.core.rules;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public final class ContinuanceVersionMatrix {
	/**
	 * Block paths counted as legacy; classifyItemPath also reads this set, so a block name used as
	 * an item, such as "stone", is legacy under both ITEM and BLOCK.
	 */
	private static final Set<String> LEGACY_BLOCK_PATHS = pathSet(
			"acacia_leaves", "acacia_log", "acacia_planks", "acacia_sapling", "acacia_slab", "acacia_stairs",
			"activator_rail", "air", "allium", "anvil", "attached_melon_stem", "attached_pumpkin_stem", "azure_bluet",
			"beacon", "bedrock", "birch_leaves", "birch_log", "birch_planks", "birch_sapling", "birch_slab",
			"birch_stairs", "black_carpet", "black_stained_glass", "black_stained_glass_pane", "black_terracotta",
			"black_wool", "blue_carpet", "blue_orchid", "blue_stained_glass", "blue_stained_glass_pane",
			"blue_terracotta", "blue_wool", "bookshelf", "brewing_stand", "brick_stairs", "bricks", "brown_carpet",
			"brown_mushroom", "brown_mushroom_block", "brown_stained_glass", "brown_stained_glass_pane",
			"brown_terracotta", "brown_wool", "cactus", "cake", "carrots", "carved_pumpkin", "cauldron", "cave_air",
			"chest", "chipped_anvil", "chiseled_quartz_block", "chiseled_sandstone", "chiseled_stone_bricks", "clay",
			"coal_block", "coal_ore", "coarse_dirt", "cobblestone", "cobblestone_slab", "cobblestone_stairs",
			"cobblestone_wall", "cobweb", "cocoa", "command_block", "comparator", "crafting_table",
			"cracked_stone_bricks", "cyan_carpet", "cyan_stained_glass", "cyan_stained_glass_pane",
			"cyan_terracotta", "cyan_wool", "damaged_anvil", "dandelion", "dark_oak_leaves", "dark_oak_log",
			"dark_oak_planks", "dark_oak_sapling", "dark_oak_slab", "dark_oak_stairs", "dead_bush",
			"detector_rail", "diamond_block", "diamond_ore", "dirt", "dispenser", "dragon_egg", "dropper",
			"emerald_block", "emerald_ore", "enchanting_table", "end_portal", "end_portal_frame", "end_stone",
			"ender_chest", "farmland", "fern", "fire", "flower_pot", "furnace", "glass", "glass_pane", "glowstone",
			"gold_block", "gold_ore", "grass", "grass_block", "gravel", "gray_carpet", "gray_stained_glass",
			"gray_stained_glass_pane", "gray_terracotta", "gray_wool", "green_carpet", "green_stained_glass",
			"green_stained_glass_pane", "green_terracotta", "green_wool", "hay_block",
			"heavy_weighted_pressure_plate", "hopper", "ice", "infested_chiseled_stone_bricks",
			"infested_cobblestone", "infested_cracked_stone_bricks", "infested_mossy_stone_bricks",
			"infested_stone", "infested_stone_bricks", "iron_bars", "iron_block", "iron_door", "iron_ore",
			"jack_o_lantern", "jukebox", "jungle_leaves", "jungle_log", "jungle_planks", "jungle_sapling",
			"jungle_slab", "jungle_stairs", "ladder", "lapis_block", "lapis_ore", "large_fern", "lava", "lever",
			"light_blue_carpet", "light_blue_stained_glass", "light_blue_stained_glass_pane", "light_blue_terracotta",
			"light_blue_wool", "light_gray_carpet", "light_gray_stained_glass", "light_gray_stained_glass_pane",
			"light_gray_terracotta", "light_gray_wool", "light_weighted_pressure_plate", "lilac", "lily_pad",
			"lime_carpet", "lime_stained_glass", "lime_stained_glass_pane", "lime_terracotta", "lime_wool",
			"magenta_carpet", "magenta_stained_glass", "magenta_stained_glass_pane", "magenta_terracotta",
			"magenta_wool", "melon", "melon_stem", "mob_spawner", "mossy_cobblestone", "mossy_cobblestone_wall",
			"mossy_stone_bricks", "moving_piston", "mushroom_stem", "mycelium", "nether_brick_fence",
			"nether_brick_slab", "nether_brick_stairs", "nether_bricks", "nether_portal", "nether_quartz_ore",
			"nether_wart", "netherrack", "note_block", "oak_button", "oak_door", "oak_fence", "oak_fence_gate",
			"oak_leaves", "oak_log", "oak_planks", "oak_pressure_plate", "oak_sapling", "oak_sign", "oak_slab",
			"oak_stairs", "oak_trapdoor", "oak_wall_sign", "obsidian", "orange_carpet", "orange_stained_glass",
			"orange_stained_glass_pane", "orange_terracotta", "orange_tulip", "orange_wool", "oxeye_daisy",
			"packed_ice", "peony", "pink_carpet", "pink_stained_glass", "pink_stained_glass_pane",
			"pink_terracotta", "pink_tulip", "pink_wool", "piston", "piston_head", "poppy", "potatoes",
			"potted_acacia_sapling", "potted_allium", "potted_azure_bluet", "potted_birch_sapling",
			"potted_blue_orchid", "potted_brown_mushroom", "potted_cactus", "potted_dandelion",
			"potted_dark_oak_sapling", "potted_dead_bush", "potted_fern", "potted_jungle_sapling",
			"potted_oak_sapling", "potted_orange_tulip", "potted_oxeye_daisy", "potted_pink_tulip",
			"potted_poppy", "potted_red_mushroom", "potted_red_tulip", "potted_spruce_sapling",
			"potted_white_tulip", "powered_rail", "pumpkin", "pumpkin_stem", "purple_carpet",
			"purple_stained_glass", "purple_stained_glass_pane", "purple_terracotta", "purple_wool",
			"quartz_block", "quartz_pillar", "quartz_slab", "quartz_stairs", "rail", "red_bed", "red_carpet",
			"red_mushroom", "red_mushroom_block", "red_stained_glass", "red_stained_glass_pane",
			"red_terracotta", "red_tulip", "red_wool", "redstone_block", "redstone_lamp", "redstone_ore",
			"redstone_torch", "redstone_wall_torch", "redstone_wire", "repeater", "rose_bush", "sand",
			"sandstone", "sandstone_slab", "sandstone_stairs", "short_grass", "smooth_quartz",
			"smooth_quartz_slab", "smooth_sandstone", "smooth_sandstone_slab", "smooth_stone",
			"smooth_stone_slab", "snow", "snow_block", "soul_sand", "spawner", "sponge", "spruce_leaves",
			"spruce_log", "spruce_planks", "spruce_sapling", "spruce_slab", "spruce_stairs", "sticky_piston",
			"stone", "stone_brick_slab", "stone_brick_stairs", "stone_bricks", "stone_button",
			"stone_pressure_plate", "stone_slab", "sugar_cane", "sunflower", "tall_grass", "terracotta", "tnt",
			"torch", "trapped_chest", "tripwire", "tripwire_hook", "vine", "void_air", "wall_torch", "water", "wheat",
			"white_carpet", "white_stained_glass", "white_stained_glass_pane", "white_terracotta",
			"white_tulip", "white_wool", "yellow_carpet", "yellow_stained_glass", "yellow_stained_glass_pane",
			"yellow_terracotta", "yellow_wool");

	/**
	 * Item-only legacy paths. Some names here, such as "cod" and "salmon", are also in
	 * POST_1_7_ENTITY_PATHS, so their answer depends on the ContentKind passed to classify.
	 */
	private static final Set<String> LEGACY_ITEM_PATHS = pathSet(
			"apple", "arrow", "baked_potato", "beef", "blaze_powder", "blaze_rod", "bone", "book", "bow",
			"bowl", "bread", "brick", "bucket", "carrot", "chainmail_boots", "chainmail_chestplate",
			"chainmail_helmet", "chainmail_leggings", "charcoal", "chicken", "clay_ball", "clock", "coal",
			"cocoa_beans", "cod", "command_block_minecart", "compass", "cooked_beef", "cooked_chicken",
			"cooked_cod", "cooked_porkchop", "cooked_salmon", "cookie", "diamond", "diamond_axe",
			"diamond_boots", "diamond_chestplate", "diamond_helmet", "diamond_hoe", "diamond_horse_armor",
			"diamond_leggings", "diamond_pickaxe", "diamond_shovel", "diamond_sword", "egg", "emerald",
			"enchanted_book", "ender_eye", "ender_pearl", "feather", "fermented_spider_eye", "filled_map",
			"fire_charge", "firework_rocket", "firework_star", "fishing_rod", "flint", "flint_and_steel",
			"ghast_tear", "glass_bottle", "glistering_melon_slice", "glowstone_dust", "gold_ingot",
			"gold_nugget", "golden_apple", "golden_axe", "golden_boots", "golden_carrot", "golden_chestplate",
			"golden_helmet", "golden_hoe", "golden_horse_armor", "golden_leggings", "golden_pickaxe",
			"golden_shovel", "golden_sword", "gunpowder", "ink_sac", "iron_axe", "iron_boots",
			"iron_chestplate", "iron_helmet", "iron_hoe", "iron_horse_armor", "iron_ingot", "iron_leggings",
			"iron_pickaxe", "iron_shovel", "iron_sword", "lava_bucket", "lead", "leather", "leather_boots",
			"leather_chestplate", "leather_helmet", "leather_horse_armor", "leather_leggings", "magenta_dye",
			"map", "melon_seeds", "melon_slice", "milk_bucket", "minecart", "mushroom_stew", "music_disc_11",
			"music_disc_13", "music_disc_blocks", "music_disc_cat", "music_disc_chirp", "music_disc_far",
			"music_disc_mall", "music_disc_mellohi", "music_disc_stal", "music_disc_strad", "music_disc_wait",
			"music_disc_ward", "name_tag", "nether_brick", "nether_star", "oak_boat", "painting", "paper",
			"poisonous_potato", "porkchop", "potato", "potion", "pufferfish", "pumpkin_pie", "pumpkin_seeds",
			"quartz", "redstone", "rotten_flesh", "salmon", "saddle", "shears", "slime_ball", "snowball",
			"spider_eye", "splash_potion", "stick", "stone_axe", "stone_hoe", "stone_pickaxe", "stone_shovel",
			"stone_sword", "string", "sugar", "tnt_minecart", "tropical_fish", "water_bucket", "wheat",
			"wheat_seeds", "wooden_axe", "wooden_hoe", "wooden_pickaxe", "wooden_shovel", "wooden_sword",
			"writable_book", "written_book"
	);

	/**
	 * Legacy entity type paths, also reached for item paths ending in _spawn_egg once that suffix
	 * is stripped.
	 */
	private static final Set<String> LEGACY_ENTITY_PATHS = pathSet(
			"arrow", "bat", "blaze", "boat", "cave_spider", "chest_minecart", "chicken",
			"command_block_minecart", "cow", "creeper", "donkey", "egg", "ender_dragon", "ender_pearl",
			"enderman", "end_crystal", "eye_of_ender", "falling_block", "fireball", "fishing_bobber",
			"firework_rocket", "furnace_minecart", "ghast", "giant", "horse", "hopper_minecart",
			"iron_golem", "item", "item_frame", "leash_knot", "lightning_bolt", "magma_cube",
			"minecart", "mooshroom", "mule", "oak_boat", "ocelot", "painting", "pig", "player",
			"sheep", "silverfish", "skeleton", "skeleton_horse", "slime", "small_fireball",
			"snow_golem", "snowball", "spawner_minecart", "spider", "squid", "splash_potion",
			"tnt", "tnt_minecart", "villager", "witch", "wither", "wither_skeleton", "wither_skull",
			"wolf", "zombie", "zombie_horse", "zombie_villager", "zombified_piglin");

	/**
	 * Legacy effect paths; only classifyEffectPath reads this set, so effect names never pass
	 * through the prefix or fragment rules.
	 */
	private static final Set<String> LEGACY_EFFECT_PATHS = pathSet(
			"absorption", "blindness", "fire_resistance", "haste", "health_boost", "hunger",
			"instant_damage", "instant_health", "invisibility", "jump_boost", "mining_fatigue",
			"nausea", "night_vision", "poison", "regeneration", "resistance", "saturation",
			"slowness", "speed", "strength", "water_breathing", "weakness", "wither");

	/**
	 * Legacy enchantment paths, read only by classifyEnchantmentPath.
	 */
	private static final Set<String> LEGACY_ENCHANTMENT_PATHS = pathSet(
			"aqua_affinity", "bane_of_arthropods", "blast_protection", "efficiency", "feather_falling",
			"fire_aspect", "fire_protection", "flame", "fortune", "infinity", "knockback", "looting",
			"luck_of_the_sea", "lure", "power", "projectile_protection", "protection", "punch",
			"respiration", "sharpness", "silk_touch", "smite", "thorns", "unbreaking");

	// Exact paths of known post-1.7 content.
	private static final Set<String> POST_1_7_EXACT_PATHS = pathSet(
			"armor_stand", "barrel", "barrier",
			"bee_nest", "beehive", "bell",
			"blast_furnace", "bone_block", "brush",
			"bundle", "bush", "campfire",
			"cactus_flower", "candle", "candle_cake",
			"cartography_table", "chain", "chain_command_block",
			"chiseled_bookshelf", "blue_ice", "composter",
			"conduit", "cornflower", "crossbow",
			"crafter", "creaking_heart", "crying_obsidian",
			"dragon_head", "dragon_breath", "dried_ghast",
			"echo_shard", "elytra", "end_crystal",
			"end_gateway", "end_rod", "experience_bottle",
			"firefly_bush", "fletching_table", "frogspawn",
			"glow_item_frame", "glow_ink_sac", "goat_horn",
			"gilded_blackstone", "grindstone", "heart_of_the_sea",
			"heavy_core", "honey_block", "honey_bottle",
			"honeycomb", "honeycomb_block", "iron_trapdoor",
			"jigsaw", "lantern", "leaf_litter",
			"lectern", "light", "lightning_rod",
			"lily_of_the_valley", "lingering_potion", "lodestone",
			"loom", "mace", "magma_block",
			"moss_block", "moss_carpet", "nether_gold_ore",
			"nether_wart_block", "observer", "ominous_bottle",
			"packed_mud", "pale_hanging_moss", "pale_moss_block",
			"pale_moss_carpet", "piglin_head", "piglin_wall_head",
			"pink_petals", "pointed_dripstone", "popped_chorus_fruit",
			"potted_cornflower", "potted_lily_of_the_valley", "powder_snow",
			"recovery_compass", "red_sandstone", "repeating_command_block",
			"respawn_anchor", "scaffolding", "sea_lantern",
			"sea_pickle", "shield", "slime_block",
			"smithing_table", "smoker", "soul_campfire",
			"soul_fire", "soul_lantern", "soul_soil",
			"soul_torch", "spectral_arrow", "shroomlight",
			"short_dry_grass", "spyglass", "spore_blossom",
			"stonecutter", "structure_block", "structure_void",
			"suspicious_gravel", "suspicious_sand", "suspicious_stew",
			"sweet_berries", "sweet_berry_bush", "target",
			"tinted_glass", "tipped_arrow", "tall_dry_grass",
			"totem_of_undying", "trident", "trial_key",
			"turtle_egg", "vault", "warped_wart_block",
			"wet_sponge", "wildflowers", "wind_charge"
	);

	// Path prefixes of post-1.7 content families.
	private static final List<String> POST_1_7_PATH_PREFIXES = List.of(
			"andesite", "ancient_debris", "azalea", "bamboo",
			"basalt", "beetroot", "blackstone", "calcite",
			"cave_vines", "cherry", "chorus_",
			"cobbled_deepslate", "copper", "crimson",
			"cut_red_sandstone", "dark_prismarine", "deepslate",
			"diorite", "dripstone", "end_stone_brick",
			"exposed_copper", "exposed_cut_copper", "glow_",
			"granite", "hanging_roots", "mangrove",
			"mud", "netherite", "oxidized_copper",
			"oxidized_cut_copper", "pale_oak", "polished_andesite",
			"polished_blackstone", "polished_deepslate", "polished_diorite",
			"polished_granite", "polished_tuff", "prismarine",
			"purpur", "raw_copper", "red_nether_brick",
			"red_sandstone", "rooted_dirt", "rabbit",
			"sculk", "shulker", "smooth_red_sandstone",
			"stripped_", "stripped_bamboo", "stripped_cherry",
			"stripped_crimson", "stripped_mangrove", "stripped_pale_oak",
			"stripped_warped", "tuff", "waxed_copper",
			"waxed_cut_copper", "waxed_exposed", "waxed_oxidized",
			"waxed_weathered", "weathered_copper", "weathered_cut_copper",
			"warped"
	);

	/**
	 * Substrings matched anywhere with contains, so each entry catches more than its own name:
	 * "fox" matches "fox_spawn_egg" and any other path holding those letters. An entry that occurs
	 * inside a legacy name would make shouldRemoveRecipePath true for that name, because recipe
	 * and loot table checks don't consult the legacy tables.
	 */
	private static final List<String> POST_1_7_PATH_FRAGMENTS = List.of(
			"_banner",
			"_candle", "_chest_boat", "_chest_raft",
			"_concrete", "_coral", "_glazed_terracotta",
			"_hanging_sign", "_pottery_sherd", "_shelf",
			"_shulker_box", "_smithing_template", "_turtle_",
			"_wolf_armor", "allay", "amethyst",
			"armadillo", "axolotl",
			"banner_pattern", "bogged", "breeze",
			"camel", "chest_boat", "chest_raft",
			"concrete_powder", "conduit", "copper_golem",
			"creaking", "decorated_pot", "dolphin",
			"dripleaf", "drowned", "endermite",
			"evoker", "fox", "frog",
			"froglight", "glazed_terracotta", "glow_berries",
			"glow_lichen", "glow_squid", "goat",
			"guardian", "happy_ghast", "hoglin",
			"husk", "kelp", "llama",
			"mannequin", "nautilus", "panda",
			"parched", "parrot", "phantom",
			"pillager", "pitcher", "polar_bear",
			"pottery_sherd", "powder_snow", "ravager",
			"resin", "scute", "seagrass",
			"shulker", "sniffer", "sponge_room",
			"stray", "strider", "tadpole",
			"torchflower", "trial", "turtle",
			"vex", "vindicator", "warden",
			"wind_charge", "zoglin"
	);

	/**
	 * Exact entity paths counted as later content; classifyEntityPath adds any path ending in
	 * _chest_boat or _chest_raft on top of these.
	 */
	private static final Set<String> POST_1_7_ENTITY_PATHS = pathSet(
			"allay", "armadillo", "armor_stand", "area_effect_cloud", "axolotl",
			"bamboo_chest_raft", "bamboo_raft", "bee", "block_display", "bogged",
			"breeze", "breeze_wind_charge", "camel", "camel_husk", "cat",
			"copper_golem", "cod", "creaking", "dolphin",
			"dragon_fireball", "drowned", "elder_guardian", "endermite", "evoker",
			"evoker_fangs", "experience_bottle", "experience_orb", "fox", "frog",
			"glow_item_frame", "glow_squid", "goat", "guardian", "happy_ghast",
			"hoglin", "husk", "illusioner", "interaction", "item_display",
			"llama", "llama_spit", "mannequin", "marker", "nautilus",
			"panda", "parched", "parrot", "phantom", "piglin",
			"piglin_brute", "pillager", "polar_bear", "pufferfish", "rabbit",
			"ravager", "salmon", "shulker", "shulker_bullet", "sniffer",
			"spectral_arrow", "stray", "strider", "tadpole", "text_display",
			"trident", "trader_llama", "tropical_fish", "turtle", "vex",
			"vindicator", "wandering_trader", "warden", "wind_charge", "zoglin",
			"zombie_nautilus"
	);

	/**
	 * Exact effect paths of later content; an effect in neither this set nor the legacy one is
	 * UNCLASSIFIED, which isRemoved still counts as removed.
	 */
	private static final Set<String> POST_1_7_EFFECT_PATHS = pathSet(
			"bad_omen", "breath_of_the_nautilus", "conduit_power", "darkness", "dolphins_grace",
			"glowing", "hero_of_the_village", "infested", "levitation", "luck",
			"oozing", "raid_omen", "slow_falling", "trial_omen", "unluck",
			"weaving", "wind_charged"
	);

	/**
	 * Exact enchantment paths of later content, read only by classifyEnchantmentPath.
	 */
	private static final Set<String> POST_1_7_ENCHANTMENT_PATHS = pathSet(
			"binding_curse", "breach", "channeling", "density", "depth_strider",
			"frost_walker", "impaling", "loyalty", "lunge", "mending",
			"multishot", "piercing", "quick_charge", "riptide", "soul_speed",
			"sweeping_edge", "swift_sneak", "vanishing_curse", "wind_burst"
	);

	/**
	 * Substrings tested with contains against the whole loot table path, only by
	 * shouldEmptyLootTablePath; for example "chests/shipwreck_treasure" contains "shipwreck" and
	 * is emptied.
	 */
	private static final List<String> POST_1_7_LOOT_TABLE_FRAGMENTS = List.of(
			"ancient_city", "archaeology", "bastion", "buried_treasure",
			"end_city", "guardian", "mansion", "monument",
			"ocean_ruin", "outpost", "pillager", "prismarine",
			"raid", "shipwreck", "shulker", "trail_ruins",
			"trial_chambers", "vault", "woodland"
	);

	/**
	 * Exact recipe type names kept by isRemovedJsonReferencePath even when matchesPost1_7Path
	 * flags them: "crafting_special_bannerduplicate" contains the fragment "_banner" and would
	 * otherwise be removed.
	 */
	private static final Set<String> LEGACY_RECIPE_REFERENCE_PATHS = pathSet(
			"crafting_shaped",
			"crafting_shapeless",
			"crafting_special_armordye",
			"crafting_special_bannerduplicate",
			"crafting_special_bookcloning",
			"crafting_special_firework_rocket",
			"crafting_special_firework_star",
			"crafting_special_firework_star_fade",
			"crafting_special_mapcloning",
			"crafting_special_mapextending",
			"crafting_special_repairitem",
			"smelting"
	);

	/**
	 * Private so the class is used only through its static methods.
	 */
	private ContinuanceVersionMatrix() {
	}

	/**
	 * Selects which tables classify consults; the same path can get different answers under
	 * different kinds.
	 */
	public enum ContentKind {
		ITEM,
		BLOCK,
		ENTITY_TYPE,
		EFFECT,
		ENCHANTMENT
	}

	/**
	 * LEGACY_1_7_10 means the path is in the kind's legacy table, POST_1_7_10 that a later-content
	 * rule matched, UNCLASSIFIED that nothing matched.
	 */
	public enum Classification {
		LEGACY_1_7_10,
		POST_1_7_10,
		UNCLASSIFIED
	}

	/**
	 * The switch expression has no default, so adding a ContentKind constant fails compilation
	 * until a case is added here; a null kind throws NullPointerException. For example,
	 * classify(ITEM, "cod") is LEGACY_1_7_10 through the item table, while classify(ENTITY_TYPE,
	 * "cod") is POST_1_7_10.
	 */
	public static Classification classify(ContentKind kind, String path) {
		return switch (kind) {
			case ITEM -> classifyItemPath(path);
			case BLOCK -> classifyBlockPath(path);
			case ENTITY_TYPE -> classifyEntityPath(path);
			case EFFECT -> classifyEffectPath(path);
			case ENCHANTMENT -> classifyEnchantmentPath(path);
		};
	}

	/**
	 * Anything not positively legacy counts as removed, so an UNCLASSIFIED path, such as a name no
	 * table knows, returns true just like a POST_1_7_10 one.
	 */
	public static boolean isRemoved(ContentKind kind, String path) {
		return classify(kind, path) != Classification.LEGACY_1_7_10;
	}

	/**
	 * Lets callers tell paths removed by a rule apart from paths removed only because no table
	 * knew them.
	 */
	public static boolean isUnclassified(ContentKind kind, String path) {
		return classify(kind, path) == Classification.UNCLASSIFIED;
	}

	/**
	 * Returns true if the given loot table path matches known post-1.7 content
	 * and should have its pools emptied.
	 */
	public static boolean shouldEmptyLootTablePath(String path) {
		// The general later-content rules come first; their prefix tests look at the start of the
		// whole string, so a path beginning with a directory segment can only match there through
		// exact names, suffixes or fragments.
		if (matchesPost1_7Path(path)) {
			return true;
		}
		// Loot-specific substrings; the first hit returns true, and a path matching none keeps its
		// pools.
		for (String fragment : POST_1_7_LOOT_TABLE_FRAGMENTS) {
			if (path.contains(fragment)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true if a recipe at the given path should be removed entirely.
	 *
	 * <p>Delegates to {@link #matchesPost1_7Path(String)} — a path is a broken
	 * recipe iff it maps to known post-1.7 content.
	 */
	public static boolean shouldRemoveRecipePath(String path) {
		// No legacy table is checked here, so the red_bed exclusion inside matchesPost1_7Path is
		// what keeps the legacy "red_bed" recipe.
		return matchesPost1_7Path(path);
	}

	/**
	 * Returns true when a JSON-backed recipe or advancement file path should be
	 * removed. Legacy recipe type references are always kept.
	 */
	public static boolean isRemovedJsonReferencePath(String path) {
		// The exact-name test short-circuits, so a listed recipe type is kept whatever the
		// later-content rules say; a path is removed only when it is both unlisted and matched.
		return !LEGACY_RECIPE_REFERENCE_PATHS.contains(path) && shouldRemoveRecipePath(path);
	}

	// Post-1.7 material-family paths that fall back to stone.
	public static boolean shouldReplaceWithStone(String path) {
		// A separate hard-coded list, not read from POST_1_7_PATH_PREFIXES: most startsWith
		// entries mirror that list, but families such as "bamboo" or "cherry" are absent and
		// return false. "amethyst" and "sculk" match anywhere in the path, so "budding_amethyst"
		// is true. A null path throws NullPointerException at the first startsWith.
		return path.startsWith("andesite")
				|| path.startsWith("ancient_debris")
				|| path.startsWith("basalt")
				|| path.startsWith("blackstone")
				|| path.startsWith("calcite")
				|| path.startsWith("cobbled_deepslate")
				|| path.startsWith("copper")
				|| path.startsWith("cut_red_sandstone")
				|| path.startsWith("dark_prismarine")
				|| path.startsWith("deepslate")
				|| path.startsWith("diorite")
				|| path.startsWith("dripstone")
				|| path.startsWith("end_stone_brick")
				|| path.startsWith("exposed_copper")
				|| path.startsWith("exposed_cut_copper")
				|| path.startsWith("granite")
				|| path.startsWith("mud")
				|| path.startsWith("oxidized_copper")
				|| path.startsWith("oxidized_cut_copper")
				|| path.startsWith("polished_andesite")
				|| path.startsWith("polished_blackstone")
				|| path.startsWith("polished_deepslate")
				|| path.startsWith("polished_diorite")
				|| path.startsWith("polished_granite")
				|| path.startsWith("polished_tuff")
				|| path.startsWith("prismarine")
				|| path.startsWith("purpur")
				|| path.startsWith("raw_copper")
				|| path.startsWith("red_nether_brick")
				|| path.startsWith("red_sandstone")
				|| path.startsWith("smooth_red_sandstone")
				|| path.startsWith("tuff")
				|| path.startsWith("waxed_copper")
				|| path.startsWith("waxed_cut_copper")
				|| path.startsWith("waxed_exposed")
				|| path.startsWith("waxed_oxidized")
				|| path.startsWith("waxed_weathered")
				|| path.startsWith("weathered_copper")
				|| path.startsWith("weathered_cut_copper")
				|| path.contains("amethyst")
				|| path.contains("sculk")
				|| path.equals("gilded_blackstone")
				|| path.equals("nether_gold_ore")
				|| path.equals("packed_mud")
				|| path.equals("sea_lantern")
				|| path.equals("wet_sponge");
	}

	/**
	 * Block paths count as legacy items too. The spawn egg rule runs only after the legacy check
	 * and hands off to the entity rules without falling back to matchesPost1_7Path.
	 */
	private static Classification classifyItemPath(String path) {
		if (LEGACY_ITEM_PATHS.contains(path) || LEGACY_BLOCK_PATHS.contains(path)) {
			return Classification.LEGACY_1_7_10;
		}

		if (path.endsWith("_spawn_egg")) {
			// Strips the 10-character suffix and classifies what remains as an entity:
			// "creeper_spawn_egg" becomes "creeper", which is legacy, while "fox_spawn_egg"
			// becomes "fox", which is POST_1_7_10; an unknown entity name yields UNCLASSIFIED.
			return classifyEntityPath(path.substring(0, path.length() - "_spawn_egg".length()));
		}

		// Never reached for spawn eggs, so a fragment such as "fox" cannot override the entity
		// answer.
		return matchesPost1_7Path(path) ? Classification.POST_1_7_10 : Classification.UNCLASSIFIED;
	}

	private static Classification classifyBlockPath(String path) {
		// A legacy-listed path returns here before any later-content rule is tried, so those rules
		// cannot override it.
		if (LEGACY_BLOCK_PATHS.contains(path)) {
			return Classification.LEGACY_1_7_10;
		}

		return matchesPost1_7Path(path) ? Classification.POST_1_7_10 : Classification.UNCLASSIFIED;
	}

	private static Classification classifyEntityPath(String path) {
		// Entity names bypass matchesPost1_7Path entirely; only the exact later-content set and
		// two suffix rules apply.
		if (LEGACY_ENTITY_PATHS.contains(path)) {
			return Classification.LEGACY_1_7_10;
		}

		// The suffix tests catch every wood variant, such as "birch_chest_boat", without listing
		// each; a plain "birch_boat" matches none of these and is UNCLASSIFIED.
		return (POST_1_7_ENTITY_PATHS.contains(path) || path.endsWith("_chest_boat") || path.endsWith("_chest_raft"))
				? Classification.POST_1_7_10
				: Classification.UNCLASSIFIED;
	}

	private static Classification classifyEffectPath(String path) {
		if (LEGACY_EFFECT_PATHS.contains(path)) {
			return Classification.LEGACY_1_7_10;
		}
		// An effect absent from both tables, including a misspelled one, is UNCLASSIFIED rather
		// than POST_1_7_10.
		return POST_1_7_EFFECT_PATHS.contains(path)
				? Classification.POST_1_7_10
				: Classification.UNCLASSIFIED;
	}

	private static Classification classifyEnchantmentPath(String path) {
		if (LEGACY_ENCHANTMENT_PATHS.contains(path)) {
			return Classification.LEGACY_1_7_10;
		}
		// Same pattern as effects: exact lookups only, no prefix or fragment matching.
		return POST_1_7_ENCHANTMENT_PATHS.contains(path)
				? Classification.POST_1_7_10
				: Classification.UNCLASSIFIED;
	}

	/**
	 * Rules run from the cheap exact lookup to the linear scans; any single match returns true, so
	 * reordering them changes speed but not the result.
	 */
	private static boolean matchesPost1_7Path(String path) {
		if (POST_1_7_EXACT_PATHS.contains(path)) {
			return true;
		}

		// Every bed except the legacy "red_bed" is later content, so "white_bed" returns true; the
		// exclusion matters because shouldRemoveRecipePath calls this method without the legacy
		// tables.
		if (path.endsWith("_bed") && !path.equals("red_bed")) {
			return true;
		}

		// Catches standing and wall banners alike, such as "black_wall_banner".
		if (path.endsWith("_banner") || path.endsWith("_wall_banner")) {
			return true;
		}

		// Prefixes are startsWith tests on the whole path; "glow_" keeps its underscore so the
		// legacy "glowstone" doesn't match, whereas "mud" matches any path starting with those
		// letters, such as "mud_bricks".
		for (String prefix : POST_1_7_PATH_PREFIXES) {
			if (path.startsWith(prefix)) {
				return true;
			}
		}

		// The broadest test runs last; a path that reaches the final return unmatched gives false,
		// which the classify helpers turn into UNCLASSIFIED.
		for (String fragment : POST_1_7_PATH_FRAGMENTS) {
			if (path.contains(fragment)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Collectors.toUnmodifiableSet tolerates duplicate arguments, unlike Set.of, but throws
	 * NullPointerException for a null element; the resulting set rejects changes and throws
	 * NullPointerException on contains(null), so a null path fails at the first table lookup.
	 */
	private static Set<String> pathSet(String... paths) {
		return Arrays.stream(paths).collect(Collectors.toUnmodifiableSet());
	}
}
