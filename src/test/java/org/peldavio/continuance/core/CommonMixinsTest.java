/*
 * Checks the mod's shared game rule changes on one server built for the whole class: villager data
 * and trades, animal variants and sounds, player sprinting, experience and swimming, biome
 * replacement and noise settings, and an emptied advancement list and recipe book. The BeforeAll
 * hook starts the server in a temporary folder and keeps its overworld in static fields, so all
 * tests share that level. The static helpers build registry holders, naturally spawned or
 * save-loaded mobs, and trade offers that tests compare with fixed legacy results.
 */
package org.peldavio.continuance.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.animal.chicken.ChickenSoundVariants;
import net.minecraft.world.entity.animal.chicken.ChickenVariants;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.animal.cow.CowSoundVariants;
import net.minecraft.world.entity.animal.cow.CowVariants;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.entity.animal.pig.PigSoundVariants;
import net.minecraft.world.entity.animal.pig.PigVariants;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.animal.wolf.WolfSoundVariant;
import net.minecraft.world.entity.animal.wolf.WolfSoundVariants;
import net.minecraft.world.entity.animal.wolf.WolfVariant;
import net.minecraft.world.entity.animal.wolf.WolfVariants;
import net.minecraft.world.entity.monster.zombie.ZombieVillager;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.npc.villager.VillagerData;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import net.minecraft.world.entity.npc.villager.VillagerType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.storage.ValueInput;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.peldavio.continuance.TestHost;
import org.peldavio.continuance.core.world.LegacyTerrainProfile;

class CommonMixinsTest {
    /**
     * JUnit fills this static folder before the BeforeAll method runs, which needs it as the world
     * folder.
     */
    @TempDir static Path dir;
    static MinecraftServer server;
    static ServerLevel level;
    /**
     * The torch recipe key, built on a registry key named recipe, is shared by the recipe book
     * checks.
     */
    static final ResourceKey<Recipe<?>> TORCH = ResourceKey.create(ResourceKey.createRegistryKey(TestHost.id("recipe")), TestHost.id("minecraft:torch"));

    @BeforeAll
    static void start() {
        server = TestHost.server(dir);
        level = server.getLevel(Level.OVERWORLD);
    }

    static <T> Holder<T> holder(ResourceKey<? extends Registry<T>> registry, String path) {
        // Looks up a vanilla path in the server's registries; getOrThrow fails the test if the
        // path is not registered.
        return server.registryAccess().<T>lookupOrThrow(registry).getOrThrow(ResourceKey.create(registry, Identifier.withDefaultNamespace(path)));
    }

    static VillagerData data(String type, String profession, int level) {
        // Type, profession and level in that order, e.g. data("desert", "cartographer", 3).
        return new VillagerData(holder(Registries.VILLAGER_TYPE, type), holder(Registries.VILLAGER_PROFESSION, profession), level);
    }

    static <T extends Mob> T spawn(EntityType<T> type, Level in) {
        T mob = type.create(in);
        // finalizeSpawn takes the natural spawn path, so spawn-time changes apply; the null is the
        // spawn group data.
        mob.finalizeSpawn(level, new DifficultyInstance(), EntitySpawnReason.NATURAL, null);
        return mob;
    }

    static <T extends Mob> T load(EntityType<T> type, Map<String, ?> saved) {
        T mob = type.create(level);
        // The saved map is read through a ValueInput, covering the load-from-save path rather than
        // the spawn path.
        mob.load(new ValueInput(saved));
        return mob;
    }

    static <T extends Mob> T load(EntityType<T> type, String variant, String sound) {
        // Puts a variant and a sound variant, both in the minecraft namespace, under the keys the
        // load reads.
        return load(type, Map.of("variant", "minecraft:" + variant, "sound_variant", "minecraft:" + sound));
    }

    static void legacy(Holder<?> variant, ResourceKey<?> expected, Holder<?> sound, ResourceKey<?> classic) {
        // Keys are compared as Optionals, so a holder without a key fails instead of passing.
        assertEquals(Optional.of(expected), variant.unwrapKey());
        assertEquals(Optional.of(classic), sound.unwrapKey());
    }

    static MerchantOffer offer(String cost, String costB, ItemStack result) {
        // An empty costB means no second cost, passed as ItemStack.EMPTY.
        return new MerchantOffer(TestHost.stack("minecraft:" + cost), costB.isEmpty() ? ItemStack.EMPTY : TestHost.stack("minecraft:" + costB), result);
    }

    static Holder<Biome> biome(ResourceKey<Biome> key) {
        // A reference holder carries its key, unlike Holder.direct, which the keyless cases use.
        return new Holder.Reference<>(key, new Biome());
    }

    @Test
    void job16VillagerDataIsNormalizedOnSetAndLoadAndEveryBiomeGivesPlains() {
        Villager villager = EntityType.VILLAGER.create(level);
        villager.setVillagerData(data("desert", "cartographer", 3));
        // Any input must end as plains at level 1 with a legacy profession, here cartographer
        // becoming librarian.
        assertEquals(data("plains", "librarian", 1), villager.getVillagerData());
        // Data read from a save must be normalized too: mason becomes weaponsmith.
        villager.load(new ValueInput(Map.of("VillagerData", data("taiga", "mason", 5))));
        assertEquals(data("plains", "weaponsmith", 1), villager.getVillagerData());
        ZombieVillager zombie = EntityType.ZOMBIE_VILLAGER.create(level);
        zombie.setVillagerData(data("snow", "fletcher", 2));
        assertEquals(data("plains", "farmer", 1), zombie.getVillagerData());
        zombie.load(new ValueInput(Map.of("VillagerData", data("swamp", "leatherworker", 4))));
        assertEquals(data("plains", "butcher", 1), zombie.getVillagerData());
        // A desert biome must give the plains type, as every biome should.
        assertEquals(VillagerType.PLAINS, VillagerType.byBiome(biome(Biomes.DESERT)));
    }

    @Test
    void job16OffersWithBannedStacksOrAnEmptyResultGoOnLoadAndOnRead() {
        MerchantOffer kept = offer("emerald", "", TestHost.stack("minecraft:apple"));
        MerchantOffers saved = new MerchantOffers();
        // Of five saved offers only the first may survive: elytra as first cost, elytra as second
        // cost, cherry planks as result and an apple stack of count 0 each remove their offer.
        saved.addAll(List.of(kept, offer("elytra", "", TestHost.stack("minecraft:apple")), offer("emerald", "elytra", TestHost.stack("minecraft:apple")),
                offer("emerald", "", TestHost.stack("minecraft:cherry_planks")), offer("emerald", "", new ItemStack(TestHost.item("minecraft:apple"), 0))));
        Villager villager = load(EntityType.VILLAGER, Map.of("Offers", saved));
        // The saved list itself is expected to be filtered in place during load, not just a copy.
        assertEquals(List.of(kept), saved);
        // An offer with a banned result added after load must also be gone when the offers are
        // read back.
        villager.getOffers().add(offer("emerald", "", TestHost.stack("minecraft:elytra")));
        assertEquals(List.of(kept), villager.getOffers());
    }

    @Test
    void everyProfessionGroupAndAKeylessHolderMapToALegacyProfession() {
        // Each pair is input profession then expected legacy profession; all start as savanna at
        // level 2 and must end as plains at level 1.
        String pairs = "none>none farmer>farmer librarian>librarian cleric>cleric butcher>butcher weaponsmith>weaponsmith cartographer>librarian"
                + " fisherman>farmer fletcher>farmer shepherd>farmer leatherworker>butcher armorer>weaponsmith toolsmith>weaponsmith mason>weaponsmith nitwit>none";
        for (String pair : pairs.split(" ")) {
            String[] p = pair.split(">");
            assertEquals(data("plains", p[1], 1), LegacyVillagerRules.normalize(data("savanna", p[0], 2), server.registryAccess()), pair);
        }
        // Direct holders carry no registry key; such data must map to profession none.
        VillagerData keyless = new VillagerData(Holder.direct(new VillagerType()), Holder.direct(new VillagerProfession()), 3);
        assertEquals(data("plains", "none", 1), LegacyVillagerRules.normalize(keyless, server.registryAccess()));
    }

    @Test
    void normalizationGuardLetsTheNestedSetThroughAndIsClearedAfter() {
        // The subclass re-enters setVillagerData with level 5; the guard must let this nested call
        // through, so level 5 is kept rather than reset to 1.
        Villager villager = new Villager(EntityType.VILLAGER, level) {
            @Override
            public void setVillagerData(VillagerData data) {
                super.setVillagerData(data.withLevel(5));
            }
        };
        villager.setVillagerData(data("desert", "mason", 2));
        assertEquals(data("plains", "weaponsmith", 5), villager.getVillagerData());
        // A second call checks the guard was cleared after the first; otherwise jungle and
        // cartographer would stay unnormalized.
        villager.setVillagerData(data("jungle", "cartographer", 3));
        assertEquals(data("plains", "librarian", 5), villager.getVillagerData());
    }

    @Test
    void job17AnimalsGetTheDefaultVariantAndClassicSoundOnSpawnAndLoad() {
        // Each species is checked twice, spawned naturally and loaded with a non-default variant
        // and sound; both must end on the default variant and the classic sound.
        for (Chicken c : List.of(spawn(EntityType.CHICKEN, level), load(EntityType.CHICKEN, "warm", "picky"))) {
            legacy(c.getVariant(), ChickenVariants.DEFAULT, c.getSoundVariant(), ChickenSoundVariants.CLASSIC);
        }
        for (Cow c : List.of(spawn(EntityType.COW, level), load(EntityType.COW, "warm", "moody"))) {
            legacy(c.getVariant(), CowVariants.DEFAULT, c.getSoundVariant(), CowSoundVariants.CLASSIC);
        }
        for (Pig p : List.of(spawn(EntityType.PIG, level), load(EntityType.PIG, "warm", "big"))) {
            legacy(p.getVariant(), PigVariants.DEFAULT, p.getSoundVariant(), PigSoundVariants.CLASSIC);
        }
        for (Wolf w : List.of(spawn(EntityType.WOLF, level), load(EntityType.WOLF, "spotted", "angry"))) {
            legacy(w.getVariant(), WolfVariants.DEFAULT, w.getSoundVariant(), WolfSoundVariants.CLASSIC);
        }
    }

    @Test
    void aVariantMissingFromItsRegistryStaysAsSpawned() {
        RegistryAccess registries = new RegistryAccess();
        // The variant registry holds only spotted, without the default, so the spawned spotted
        // variant stays; the sound registry holds classic, which is still applied.
        registries.add(Registries.WOLF_VARIANT, WolfVariant::new, WolfVariants.SPOTTED);
        registries.add(Registries.WOLF_SOUND_VARIANT, WolfSoundVariant::new, WolfSoundVariants.CLASSIC, WolfSoundVariants.ANGRY);
        // An anonymous Level over these small registries takes the place of the server level.
        Wolf wolf = spawn(EntityType.WOLF, new Level(Level.OVERWORLD, registries, false) {});
        legacy(wolf.getVariant(), WolfVariants.SPOTTED, wolf.getSoundVariant(), WolfSoundVariants.CLASSIC);
    }

    @Test
    void job18PlayersNeitherSprintTireGainExperienceNorSwimWhileOtherMobsSprint() {
        ServerPlayer player = new ServerPlayer(level);
        player.setSprinting(true);
        // Exhaustion 4 while sprinting must leave exhaustion at 0.
        player.causeFoodExhaustion(4);
        player.totalExperience = 30;
        player.experienceLevel = 3;
        // From 30 points at level 3, gaining 5 must end at level 0 with 0 points and 0 progress:
        // existing experience is cleared, not just kept from growing.
        player.giveExperiencePoints(5);
        assertEquals(List.of(false, 0F, 0, 0, 0F), List.of(player.isSprinting(), player.getFoodData().getExhaustionLevel(),
                player.experienceLevel, player.totalExperience, player.experienceProgress));
        player.experienceLevel = 3;
        // Giving levels must also leave level 0.
        player.giveExperienceLevels(2);
        assertEquals(0, player.experienceLevel);
        player.setAirSupply(0);
        // With no air left updateSwimming must not start swimming, and neither may setSwimming
        // directly.
        player.updateSwimming();
        assertFalse(player.isSwimming());
        player.setSwimming(true);
        assertFalse(player.isSwimming());
        Cow cow = EntityType.COW.create(level);
        // A cow can still sprint, so the sprint block applies only to players.
        cow.setSprinting(true);
        assertTrue(cow.isSprinting());
    }

    @Test
    void job19ModernBiomesBecomeTheirLegacyReplacementAndNoiseIsLegacy() {
        Holder<Biome> plains = biome(Biomes.PLAINS);
        // The source holds deep dark and plains; the lookup must return the very plains holder
        // from the list.
        assertSame(plains, new MultiNoiseBiomeSource(List.of(biome(Biomes.DEEP_DARK), plains)).getNoiseBiome(0, 0, 0, (x, y, z) -> 0));
        NoiseGeneratorSettings settings = new NoiseGeneratorSettings(true, true, false);
        // Aquifers and ore veins read as off and the random algorithm as LEGACY, although two true
        // flags went into the constructor.
        assertEquals(List.of(false, false, WorldgenRandom.Algorithm.LEGACY), List.of(settings.isAquifersEnabled(), settings.oreVeinsEnabled(), settings.getRandomSource()));
        assertEquals(Optional.of(Biomes.PLAINS), LegacyBiomeReplacements.replacementFor(Biomes.DEEP_DARK));
        for (ResourceKey<Biome> key : List.of(Biomes.CHERRY_GROVE, Biomes.BASALT_DELTAS, Biomes.PLAINS)) {
            // Both replacement lookups must agree for a modern biome, a nether biome and plains.
            assertEquals(LegacyTerrainProfile.replacementForBiome(key), LegacyBiomeReplacements.replacementFor(key));
        }
    }

    @Test
    void biomeSourceKeepsKeylessUnmappedAndUnreachableReplacementBiomes() {
        // A keyless biome, a biome with no mapping, and deep dark whose plains replacement is not
        // in the list.
        List<Holder<Biome>> biomes = List.of(Holder.direct(new Biome()), biome(Biomes.FOREST), biome(Biomes.DEEP_DARK));
        MultiNoiseBiomeSource source = new MultiNoiseBiomeSource(biomes);
        for (int i = 0; i < biomes.size(); i++) {
            // The sampler returns x, so index i picks biome i; each must come back as the same
            // holder, unreplaced.
            assertSame(biomes.get(i), source.getNoiseBiome(i, 0, 0, (x, y, z) -> x));
        }
    }

    @Test
    void job20AdvancementsLoadEmptyAndTheRecipeBookStaysEmpty() {
        ServerAdvancementManager advancements = new ServerAdvancementManager();
        // A root advancement is supplied, yet both the advancement map and the tree must end
        // empty.
        advancements.apply(Map.of(TestHost.id("minecraft:story/root"), new Advancement()), null, null);
        assertTrue(advancements.getAllAdvancements().isEmpty() && advancements.tree().nodes().isEmpty());
        ServerPlayer player = new ServerPlayer(level);
        ServerRecipeBook book = new ServerRecipeBook();
        book.add(TORCH);
        // addRecipes must report 0 added, and the earlier explicit add must not leave the torch in
        // the book either.
        assertEquals(0, book.addRecipes(List.of(new RecipeHolder<>(TORCH, new Recipe<Object>() {})), player));
        empty(book);
        // Loading the torch as known and highlighted, with a filter that accepts every key, must
        // still leave the book empty.
        book.loadUntrusted(new ServerRecipeBook.Packed(List.of(TORCH), List.of(TORCH)), key -> true);
        empty(book);
        book = known();
        // Sending the initial book to the player must empty a book that already held the torch.
        book.sendInitialRecipeBook(player);
        empty(book);
        book = known();
        // Copying a book that holds the torch into another must leave the target empty too.
        book.copyOverData(known());
        empty(book);
    }

    static ServerRecipeBook known() {
        return new ServerRecipeBook() {
            {
                // The instance initializer fills the sets directly, skipping add, so the book
                // starts out holding the torch.
                known.add(TORCH);
                highlight.add(TORCH);
            }
        };
    }

    static void empty(ServerRecipeBook book) {
        // Fails if the torch is either known or set to highlight.
        assertFalse(book.contains(TORCH) || book.willHighlight(TORCH));
    }
}
