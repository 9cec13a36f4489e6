/*
 * Drives the mod's server event handlers by posting real NeoForge events on the global bus against
 * a server built by TestHost, then checks what the handlers changed or cancelled. Each test gets a
 * fresh server, overworld, nether and player in its own temp folder. Helpers post events, build
 * enchanted stacks, read block ids back by position and tick the server. Chunk scrub tests first
 * call drainScrubQueue so that queued scrub work from other loads is worked off. They then plant
 * deepslate in nether chunks, post chunk loads and count ticks until it turns to stone. The other
 * tests cover recipes, loot, the registry audit, spawns, player state, containers, interactions,
 * combat, effects and item movement.
 */
package org.peldavio.continuance.core;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.peldavio.continuance.TestHost.block;
import static org.peldavio.continuance.TestHost.blockEntityBlock;
import static org.peldavio.continuance.TestHost.entityType;
import static org.peldavio.continuance.TestHost.holder;
import static org.peldavio.continuance.TestHost.id;
import static org.peldavio.continuance.TestHost.item;
import static org.peldavio.continuance.TestHost.logsDuring;
import static org.peldavio.continuance.TestHost.server;
import static org.peldavio.continuance.TestHost.stack;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.TriState;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.equipment.trim.ArmorTrim;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.BlockSnapshot;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.neoforged.neoforge.event.ModifyRecipeJsonsEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.item.ItemTossEvent;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;
import net.neoforged.neoforge.event.entity.living.LivingSwapItemsEvent;
import net.neoforged.neoforge.event.entity.living.LivingUseTotemEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent;
import net.neoforged.neoforge.event.entity.player.AnvilCraftEvent;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerContainerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEnchantItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.EntityInteract;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.EntityInteractSpecific;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickItem;
import net.neoforged.neoforge.event.entity.player.PlayerSpawnPhantomsEvent;
import net.neoforged.neoforge.event.entity.player.SweepAttackEvent;
import net.neoforged.neoforge.event.entity.player.UseItemOnBlockEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.ChunkEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ContinuanceServerEventsTest {
    /**
     * Block and item ids shared by the tests: deepslate is what the scrub tests plant and expect
     * to become stone, and stone is the legacy control value.
     */
    static final String DEEPSLATE = "minecraft:deepslate";
    static final String STONE = "minecraft:stone";
    static final String ELYTRA = "minecraft:elytra";
    static final String SWORD = "minecraft:diamond_sword";
    static final String MENDING = "minecraft:mending";

    /**
     * JUnit supplies a new temporary folder per test; the server writes its registry audit there
     * and drainScrubQueue builds a second server on it.
     */
    @TempDir
    Path dir;
    MinecraftServer server;
    ServerLevel level;
    ServerLevel nether;
    ServerPlayer player;

    /**
     * A fresh server, worlds and player per test keep block edits and player state from leaking
     * between tests; serverPlayerTickKeepsTheLegacyState adds the player to the overworld's player
     * list itself before ticking.
     */
    @BeforeEach
    void setUp() {
        server = server(dir);
        level = server.getLevel(Level.OVERWORLD);
        nether = server.getLevel(Level.NETHER);
        player = new ServerPlayer(level);
    }

    /**
     * The NeoForge bus hands back the same event object it was given, so tests read results and
     * cancellation straight from what they built.
     */
    static <T extends Event> T post(T event) {
        return NeoForge.EVENT_BUS.post(event);
    }

    /**
     * Shortcut for the common check that some handler cancelled the event.
     */
    static <T extends Event & ICancellableEvent> boolean cancelled(T event) {
        return post(event).isCanceled();
    }

    /**
     * Builds a stack of the item carrying each listed enchantment at level 1, taking holders from
     * the server's enchantment lookup; a repeated id just sets level 1 again.
     */
    ItemStack enchanted(String item, String... enchantments) {
        ItemEnchantments.Mutable mutable = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        for (String enchantment : enchantments) {
            mutable.set(holder(server.registryAccess().lookupOrThrow(Registries.ENCHANTMENT), enchantment, Enchantment::new), 1);
        }
        ItemStack stack = stack(item);
        stack.set(DataComponents.ENCHANTMENTS, mutable.toImmutable());
        return stack;
    }

    /**
     * Lists enchantment ids in component order, or an empty list when the stack has none;
     * orElseThrow fails if a holder has no registry key.
     */
    static List<String> enchantments(ItemStack stack) {
        return stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).keySet().stream()
                .map(h -> h.unwrapKey().orElseThrow().identifier().toString()).toList();
    }

    static MobEffectInstance effect(String id) {
        return new MobEffectInstance(holder(BuiltInRegistries.MOB_EFFECT, id, MobEffect::new));
    }

    Mob mob(String id) {
        return new Mob((EntityType) entityType(id), level) {
        };
    }

    /**
     * Registry id of the block at a position, such as minecraft:air for an empty spot; the scrub
     * and placement assertions compare these strings.
     */
    static String at(Level level, int x, int y, int z) {
        return BuiltInRegistries.BLOCK.getKey(level.getBlockState(new BlockPos(x, y, z)).getBlock()).toString();
    }

    /**
     * Block at the bottom of the nether column at this x and z 0; y -64 is the lowest row the
     * tests use, so this shows whether the scrub reached the chunk at all.
     */
    String bottom(int x) {
        return at(nether, x, -64, 0);
    }

    /**
     * Puts deepslate at that bottom spot; with x = chunkX * 16 it lands in the chunk that
     * load(nether, chunkX) then announces.
     */
    void plant(int x) {
        put(nether, x, -64, 0, DEEPSLATE);
    }

    static void put(Level level, int x, int y, int z, String id) {
        // Flag 3 is the usual Minecraft combination of updating neighbours and sending the change
        // to clients.
        level.setBlock(new BlockPos(x, y, z), block(id).defaultBlockState(), 3);
    }

    /**
     * Announces the level's own chunk at chunkX, 0 as loaded, which is how these tests put a chunk
     * onto the scrub queue; later edits to that chunk are then seen by the scrub.
     */
    static void load(Level level, int chunkX) {
        post(new ChunkEvent.Load(level, level.getChunk(chunkX, 0)));
    }

    /**
     * Runs full server ticks, each told it still has time to spare; a test that passes () -> false
     * instead gets a tick with no time left.
     */
    static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer(() -> true);
        }
    }

    /**
     * Ticks a second server on the same folder 1100 times; the scrub queue is not tied to the
     * server being ticked, so earlier queued chunks are worked off before a test starts counting.
     * 1100 is also the budget the full-queue test gives 2049 entries.
     */
    void drainScrubQueue() {
        tick(new MinecraftServer(dir), 1100);
    }

    /**
     * Registers an unknown block and the mending enchantment before initServer, so the audit has
     * one unclassified block and one post-1.7.10 enchantment. The blocks section must start with a
     * nonzero legacy count and list made_up_block under it, while stone stays off the list. An
     * empty list prints (none).
     */
    @Test
    void serverStartingWritesTheRegistryAudit() throws Exception {
        block("minecraft:made_up_block");
        enchanted(SWORD, MENDING);
        server.initServer();
        String audit = Files.readString(dir.resolve("continuance-registry-audit.txt"));
        String blocks = audit.substring(audit.indexOf("[blocks]"), audit.indexOf("[items]"));
        assertTrue(blocks.matches("(?s)\\[blocks]\nlegacy_1_7_10=[1-9].*\n  minecraft:made_up_block\n.*"), blocks);
        assertFalse(blocks.contains("minecraft:stone\n"), blocks);
        assertTrue(audit.contains("[enchantments]\nlegacy_1_7_10=0, post_1_7_10=1, unclassified=0\n  (none)\n"), audit);
    }

    /**
     * Passing a plain file where the server folder belongs makes the audit write fail; initServer
     * must still return normally, with a WARN line in the log.
     */
    @Test
    void auditWriteFailureIsLoggedNotThrown() throws Exception {
        MinecraftServer broken = server(Files.createFile(dir.resolve("not-a-folder")));
        List<String> logs = logsDuring(broken::initServer);
        assertTrue(logs.stream().anyMatch(line -> line.startsWith("WARN Unable to write Continuance registry audit")), logs::toString);
    }

    /**
     * Builds four shaped recipes from id=result pairs plus one blasting recipe. minecraft:furnace
     * survives, and so does othermod:netherite_block, because the id path rule applies only to
     * minecraft ids. minecraft:netherite_block goes by its path, minecraft:torch because its
     * result is cherry planks, and minecraft:iron_ingot because its type is blasting.
     * LinkedHashMap keeps insertion order, so the survivors compare as a list.
     */
    @Test
    void recipesLosePostLegacyIdsAndBannedReferences() {
        String shaped = "{\"type\":\"minecraft:crafting_shaped\",\"key\":{\"#\":\"minecraft:cobblestone\"},\"result\":{\"id\":\"minecraft:%s\"}}";
        Map<Identifier, JsonElement> recipes = new LinkedHashMap<>();
        for (String recipe : List.of("minecraft:furnace=furnace", "othermod:netherite_block=furnace", "minecraft:netherite_block=furnace", "minecraft:torch=cherry_planks")) {
            recipes.put(id(recipe.split("=")[0]), JsonParser.parseString(shaped.formatted(recipe.split("=")[1])));
        }
        recipes.put(id("minecraft:iron_ingot"), JsonParser.parseString(shaped.replace("crafting_shaped", "blasting").formatted("iron_ingot")));
        post(new ModifyRecipeJsonsEvent(recipes));
        assertEquals(List.of(id("minecraft:furnace"), id("othermod:netherite_block")), List.copyOf(recipes.keySet()));
    }

    @Test
    void postLegacyLootTablesLoadEmpty() {
        for (String name : List.of("minecraft:chests/bastion_treasure", "minecraft:chests/simple_dungeon", "othermod:chests/bastion_treasure")) {
            LootTable table = post(new LootTableLoadEvent(id(name), new LootTable(List.of(id("minecraft:diamond"))))).getTable();
            // Only minecraft:chests/bastion_treasure starts with minecraft:chests/b, so it alone
            // must load with no items; the dungeon table and the othermod table with the same path
            // keep their one diamond.
            assertEquals(name.startsWith("minecraft:chests/b") ? 0 : 1, table.items().size(), name);
        }
    }

    /**
     * At load the crafter and its block entity go at once while the deepslate is still there.
     * After 30 ticks the scrub has made deepslate stone, cherry log oak log with its axis kept,
     * dirt path gravel and barrel air, and has left stone alone.
     */
    @Test
    void loadedChunksLoseBannedBlocksAndGetTheOverworldFloor() {
        drainScrubQueue();
        LevelChunk chunk = level.getChunk(1, 0);
        // chunk.setBlockState writes straight into chunk 1 (x 16 to 31) without going through
        // level.setBlock, so the load handler meets a block entity it must remove.
        chunk.setBlockState(new BlockPos(16, 40, 0), blockEntityBlock("minecraft:crafter").defaultBlockState());
        put(level, 17, 10, 1, DEEPSLATE);
        level.setBlock(new BlockPos(18, 11, 2), block("minecraft:cherry_log").defaultBlockState().setValue("axis", "x"), 3);
        put(level, 19, 12, 3, "minecraft:dirt_path");
        put(level, 20, 13, 4, "minecraft:barrel");
        put(level, 21, 14, 5, STONE);
        put(nether, 17, 10, 1, DEEPSLATE);
        load(level, 1);
        load(nether, 1);
        assertEquals("minecraft:air", at(level, 16, 40, 0));
        assertTrue(chunk.getBlockEntitiesPos().isEmpty());
        // Checked right after the load events and before any tick, showing that replacements wait
        // for the scrub while banned blocks go at load.
        assertEquals(DEEPSLATE, at(level, 17, 10, 1));
        tick(server, 30);
        assertEquals(List.of(STONE, "minecraft:oak_log", "minecraft:gravel", "minecraft:air", STONE),
                List.of(at(level, 17, 10, 1), at(level, 18, 11, 2), at(level, 19, 12, 3), at(level, 20, 13, 4), at(level, 21, 14, 5)));
        assertEquals("x", level.getBlockState(new BlockPos(18, 11, 2)).values().get("axis"));
        // Only the overworld gets the legacy floor: bedrock at y 0, bedrock or stone for y 1 to 4,
        // and air at y 5.
        assertEquals("minecraft:bedrock", at(level, 16, 0, 0));
        for (int y = 1; y <= 4; y++) {
            assertTrue(Set.of(STONE, "minecraft:bedrock").contains(at(level, 16, y, 0)));
        }
        assertEquals("minecraft:air", at(level, 16, 5, 0));
        // The nether still has its deepslate replaced but gets no floor, so y 0 stays air.
        assertEquals(STONE, at(nether, 17, 10, 1));
        assertEquals("minecraft:air", at(nether, 16, 0, 0));
    }

    /**
     * Chunks 10 to 12 are planted and loaded together. Four ticks and then a tick with no time
     * left change nothing. The next tick converts chunks 10 and 11 but not 12, and one more
     * converts 12: at most two sections a tick, and none when there is no time to spare.
     */
    @Test
    void scrubWaitsFiveTicksAndScansTwoSectionsATickWithTimeToSpare() {
        drainScrubQueue();
        for (int chunkX = 10; chunkX <= 12; chunkX++) {
            plant(chunkX * 16);
            load(nether, chunkX);
        }
        tick(server, 4);
        server.tickServer(() -> false);
        assertEquals(List.of(DEEPSLATE, DEEPSLATE, DEEPSLATE), List.of(bottom(160), bottom(176), bottom(192)));
        tick(server, 1);
        assertEquals(List.of(STONE, STONE, DEEPSLATE), List.of(bottom(160), bottom(176), bottom(192)));
        tick(server, 1);
        assertEquals(STONE, bottom(192));
    }

    /**
     * A nether chunk with deepslate at y 319, the top row, is untouched after 27 ticks and
     * converted on the 28th, so the scan climbs the whole column before the entry ends. Chunks 21
     * and 22, loaded later, both have their bottoms scrubbed within five ticks, so the finished
     * entry no longer takes a turn.
     */
    @Test
    void scrubEndsAtTheTopOfTheWorld() {
        drainScrubQueue();
        put(nether, 320, 319, 0, DEEPSLATE);
        load(nether, 20);
        tick(server, 27);
        assertEquals(DEEPSLATE, at(nether, 320, 319, 0));
        tick(server, 1);
        assertEquals(STONE, at(nether, 320, 319, 0));
        plant(336);
        plant(352);
        load(nether, 21);
        load(nether, 22);
        tick(server, 5);
        assertEquals(List.of(STONE, STONE), List.of(bottom(336), bottom(352)));
    }

    /**
     * Chunks 50 and 51 are queued first, then 2047 more, 2049 entries in all. After 1100 ticks
     * chunk 51 is scrubbed but chunk 50 is not, so the last entry pushed out only the oldest one
     * and the queue holds 2048.
     */
    @Test
    void fullScrubQueueDropsTheOldestChunk() {
        drainScrubQueue();
        plant(800);
        plant(816);
        load(nether, 50);
        load(nether, 51);
        for (int i = 0; i < 2047; i++) {
            // These LevelChunk objects are never placed in the nether, so they only fill queue
            // places and give the scrub nothing to change.
            post(new ChunkEvent.Load(nether, new LevelChunk(new ChunkPos(1000 + i, 0))));
        }
        tick(server, 1100);
        assertEquals(DEEPSLATE, bottom(800));
        assertEquals(STONE, bottom(816));
    }

    @Test
    void scrubSkipsClientLevelsGoneDimensionsAndUnloadedChunks() {
        drainScrubQueue();
        // The crafter in a client level survives its load event, so the load handler acts on
        // server levels only.
        ClientLevel client = new ClientLevel(Level.OVERWORLD, server.registryAccess());
        client.getChunk(0, 0).setBlockState(new BlockPos(0, 0, 0), blockEntityBlock("minecraft:crafter").defaultBlockState());
        load(client, 0);
        assertEquals("minecraft:crafter", at(client, 0, 0, 0));
        // This ServerLevel is made outside server.getLevel, for a dimension the server does not
        // list; its deepslate must stay.
        ServerLevel gone = new ServerLevel(server, ResourceKey.create(Registries.DIMENSION, id("continuance:gone")));
        put(gone, 0, -64, 0, DEEPSLATE);
        load(gone, 0);
        plant(480);
        plant(496);
        load(nether, 30);
        load(nether, 31);
        // Chunk 40 is announced with a separate chunk object that the nether never held.
        post(new ChunkEvent.Load(nether, new LevelChunk(new ChunkPos(40, 0))));
        tick(server, 5);
        assertEquals(List.of(STONE, STONE, DEEPSLATE), List.of(bottom(480), bottom(496), at(gone, 0, -64, 0)));
        tick(server, 30);
        // The scrub did not load chunk 40 itself, and deepslate placed there afterwards survives
        // 30 more ticks, so the entry was dropped rather than kept for a retry.
        assertFalse(nether.hasChunk(40, 0));
        plant(640);
        tick(server, 30);
        assertEquals(DEEPSLATE, bottom(640));
    }

    /**
     * The fox is refused by id at every step: joining, placement check, position check, and
     * finalize, where both the event and the spawn are cancelled. An othermod id with the same
     * path is not refused. An item entity holding an elytra may not join, and phantom spawning is
     * set to zero and denied.
     */
    @Test
    void bannedEntitiesAreRefusedWhereverTheyAppear() {
        Mob fox = mob("minecraft:fox");
        Mob cow = mob("minecraft:cow");
        assertTrue(cancelled(new EntityJoinLevelEvent(fox)));
        assertFalse(cancelled(new EntityJoinLevelEvent(cow)));
        assertFalse(cancelled(new EntityJoinLevelEvent(mob("othermod:fox"))));
        assertTrue(cancelled(new EntityJoinLevelEvent(new ItemEntity(level, stack(ELYTRA)))));
        assertFalse(cancelled(new EntityJoinLevelEvent(new ItemEntity(level, stack(STONE)))));
        assertEquals("FAIL", post(new MobSpawnEvent.SpawnPlacementCheck(fox.getType())).getResult().name());
        assertEquals("DEFAULT", post(new MobSpawnEvent.SpawnPlacementCheck(cow.getType())).getResult().name());
        assertEquals("FAIL", post(new MobSpawnEvent.PositionCheck(fox)).getResult().name());
        assertEquals("DEFAULT", post(new MobSpawnEvent.PositionCheck(cow)).getResult().name());
        FinalizeSpawnEvent finalizeFox = post(new FinalizeSpawnEvent(fox));
        assertTrue(finalizeFox.isCanceled() && finalizeFox.isSpawnCancelled());
        assertFalse(cancelled(new FinalizeSpawnEvent(cow)));
        PlayerSpawnPhantomsEvent phantoms = post(new PlayerSpawnPhantomsEvent(player, 3));
        assertEquals(0, phantoms.getPhantomsToSpawn());
        assertEquals("DENY", phantoms.getResult().name());
    }

    @Test
    void serverPlayerTickKeepsTheLegacyState() {
        // A client-side LocalPlayer's tick leaves its elytra alone, so only server players are
        // scrubbed.
        LocalPlayer local = new LocalPlayer(new ClientLevel(Level.OVERWORLD, server.registryAccess()));
        local.getInventory().setItem(0, stack(ELYTRA));
        post(new PlayerTickEvent.Post(local));
        assertFalse(local.getInventory().getItem(0).isEmpty());
        // The player joins the overworld's player list first. It is then loaded with an elytra, a
        // trimmed sword with mending, a carried cherry plank, an off-hand stack, levitation and
        // speed, low food and some experience, all of which one server tick must reset.
        level.players().add(player);
        Inventory inventory = player.getInventory();
        inventory.setItem(0, stack(ELYTRA));
        ItemStack sword = enchanted(SWORD, MENDING, "minecraft:sharpness");
        sword.set(DataComponents.TRIM, new ArmorTrim(id("minecraft:gold"), id("minecraft:coast")));
        inventory.setItem(1, sword);
        player.containerMenu.setCarried(stack("minecraft:cherry_planks"));
        player.setItemInHand(OFF_HAND, stack(STONE));
        MobEffectInstance speed = effect("minecraft:speed");
        player.addEffect(effect("minecraft:levitation"));
        player.addEffect(speed);
        player.getFoodData().setFoodLevel(3);
        player.getFoodData().setSaturation(0.0F);
        player.experienceLevel = 7;
        player.totalExperience = 70;
        player.experienceProgress = 0.5F;
        server.tickServer(() -> true);
        // Slot 0 ends up holding stone while the off hand is empty, as in the equipment test,
        // where an off-hand stone moves into inventory slot 0.
        assertSame(item(STONE), inventory.getItem(0).getItem());
        assertTrue(player.getOffhandItem().isEmpty());
        // The sword is edited in place: the same instance, with mending and trim gone and
        // sharpness kept.
        assertSame(sword, inventory.getItem(1));
        assertEquals(List.of("minecraft:sharpness"), enchantments(sword));
        assertFalse(sword.has(DataComponents.TRIM));
        assertTrue(player.containerMenu.getCarried().isEmpty());
        assertEquals(List.of(speed), List.copyOf(player.getActiveEffects()));
        // Food goes from 3 and 0.0 to 20 and 5.0 saturation, and experience level, total and
        // progress all drop to zero.
        assertEquals(List.of(20, 5.0F, 0, 0, 0.0F), List.of(player.getFoodData().getFoodLevel(), player.getFoodData().getSaturationLevel(),
                player.experienceLevel, player.totalExperience, player.experienceProgress));
    }

    /**
     * Opening a menu removes the banned elytra from the slot and from the cursor, and strips
     * mending from the sword while keeping the sword and the stone.
     */
    @Test
    void openedContainersAreScrubbed() {
        Inventory chest = new Inventory();
        chest.setItem(0, stack(ELYTRA));
        chest.setItem(1, enchanted(SWORD, MENDING));
        chest.setItem(2, stack(STONE));
        AbstractContainerMenu menu = new AbstractContainerMenu();
        for (int slot = 0; slot < 3; slot++) {
            menu.addSlot(new Slot(chest, slot));
        }
        menu.setCarried(stack(ELYTRA));
        post(new PlayerContainerEvent.Open(player, menu));
        assertTrue(chest.getItem(0).isEmpty());
        assertEquals(List.of(), enchantments(chest.getItem(1)));
        assertFalse(chest.getItem(1).isEmpty() || chest.getItem(2).isEmpty());
        assertTrue(menu.getCarried().isEmpty());
    }

    /**
     * Place events are judged by the block at the snapshot's position. A multi-place is cancelled
     * if any one snapshot holds a banned block. Drops lose banned items from the same list object
     * they were given.
     */
    @Test
    void bannedBlocksCannotBePlacedOrDropped() {
        put(level, 0, 64, 0, STONE);
        put(level, 1, 64, 0, "minecraft:cherry_planks");
        BlockSnapshot legacy = new BlockSnapshot(level, new BlockPos(0, 64, 0));
        BlockSnapshot banned = new BlockSnapshot(level, new BlockPos(1, 64, 0));
        assertFalse(cancelled(new BlockEvent.EntityPlaceEvent(legacy)));
        assertTrue(cancelled(new BlockEvent.EntityPlaceEvent(banned)));
        assertFalse(cancelled(new BlockEvent.EntityMultiPlaceEvent(List.of(legacy))));
        assertTrue(cancelled(new BlockEvent.EntityMultiPlaceEvent(List.of(legacy, banned))));
        ItemEntity stoneDrop = new ItemEntity(level, stack(STONE));
        List<ItemEntity> drops = new ArrayList<>(List.of(new ItemEntity(level, stack(ELYTRA)), stoneDrop));
        post(new BlockDropsEvent(drops));
        assertEquals(List.of(stoneDrop), drops);
    }

    /**
     * Off-hand use is refused for block clicks (with a FAIL result), item-on-block, item clicks
     * and specific entity interaction, even with stone in hand. Main-hand use is refused when the
     * block is cherry planks, the entity is a fox, or the item is an elytra.
     */
    @Test
    void offHandAndBannedUsesAreRefused() {
        put(level, 0, 64, 0, STONE);
        put(level, 1, 64, 0, "minecraft:cherry_planks");
        BlockPos stone = new BlockPos(0, 64, 0);
        BlockPos cherry = new BlockPos(1, 64, 0);
        player.setItemInHand(MAIN_HAND, stack(STONE));
        player.setItemInHand(OFF_HAND, stack(STONE));
        assertFalse(cancelled(new RightClickBlock(player, MAIN_HAND, stone)));
        RightClickBlock offHand = post(new RightClickBlock(player, OFF_HAND, stone));
        assertTrue(offHand.isCanceled());
        assertEquals(InteractionResult.FAIL, offHand.getCancellationResult());
        assertTrue(cancelled(new RightClickBlock(player, MAIN_HAND, cherry)));
        assertFalse(cancelled(new UseItemOnBlockEvent(player, MAIN_HAND, stone)));
        assertTrue(cancelled(new UseItemOnBlockEvent(player, OFF_HAND, stone)));
        assertTrue(cancelled(new UseItemOnBlockEvent(player, MAIN_HAND, cherry)));
        assertFalse(cancelled(new RightClickItem(player, MAIN_HAND)));
        assertTrue(cancelled(new RightClickItem(player, OFF_HAND)));
        Mob cow = mob("minecraft:cow");
        assertFalse(cancelled(new EntityInteract(player, MAIN_HAND, cow)));
        assertTrue(cancelled(new EntityInteract(player, MAIN_HAND, mob("minecraft:fox"))));
        assertFalse(cancelled(new EntityInteractSpecific(player, MAIN_HAND, cow)));
        assertTrue(cancelled(new EntityInteractSpecific(player, OFF_HAND, cow)));
        assertFalse(cancelled(new LivingEntityUseItemEvent.Start(player, stack(STONE), 32)));
        assertTrue(cancelled(new LivingEntityUseItemEvent.Start(player, stack(ELYTRA), 32)));
        // Once the player is using the off hand, even a stone's use start is cancelled and its
        // duration set to 0.
        player.startUsingItem(OFF_HAND);
        LivingEntityUseItemEvent.Start start = post(new LivingEntityUseItemEvent.Start(player, stack(STONE), 32));
        assertTrue(start.isCanceled());
        assertEquals(0, start.getDuration());
        assertFalse(cancelled(new LivingEntityUseItemEvent.Tick(player, stack(STONE), 5)));
        assertTrue(cancelled(new LivingEntityUseItemEvent.Tick(player, stack(ELYTRA), 5)));
        // Finishing a use that would yield a sword with mending leaves an empty result, while a
        // plain sword result survives.
        assertTrue(post(new LivingEntityUseItemEvent.Finish(player, stack(SWORD), 0, enchanted(SWORD, MENDING))).getResultStack().isEmpty());
        assertFalse(post(new LivingEntityUseItemEvent.Finish(player, stack(SWORD), 0, stack(SWORD))).getResultStack().isEmpty());
        player.setItemInHand(MAIN_HAND, stack(ELYTRA));
        assertTrue(cancelled(new RightClickItem(player, MAIN_HAND)));
    }

    /**
     * A trimmed helmet stays the same stack but loses its trim, and an elytra put in the main hand
     * is removed. Hand swapping is cancelled outright.
     */
    @Test
    void equipmentChangesKeepTheOffhandEmptyAndScrubTheRest() {
        ItemStack helmet = stack("minecraft:diamond_helmet");
        helmet.set(DataComponents.TRIM, new ArmorTrim(id("minecraft:gold"), id("minecraft:coast")));
        assertSame(helmet, equip(EquipmentSlot.HEAD, helmet));
        assertFalse(helmet.has(DataComponents.TRIM));
        assertTrue(equip(EquipmentSlot.MAINHAND, stack(ELYTRA)).isEmpty());
        // Equipping the off hand empties it again, and the stone reappears in inventory slot 0.
        assertTrue(equip(EquipmentSlot.OFFHAND, stack(STONE)).isEmpty());
        assertSame(item(STONE), player.getInventory().getItem(0).getItem());
        assertTrue(cancelled(new LivingSwapItemsEvent.Hands(player)));
    }

    /**
     * Puts the stack in the slot and posts the change event as the game would. It returns what the
     * slot holds afterwards, so callers see any removal or replacement.
     */
    ItemStack equip(EquipmentSlot slot, ItemStack stack) {
        player.setItemSlot(slot, stack);
        post(new LivingEquipmentChangeEvent(player, slot, stack));
        return player.getItemBySlot(slot);
    }

    /**
     * A sword built from iron sword properties carries the shared blocking component from
     * LegacyCombatRules and 250 durability. A shield with its own BlocksAttacks blocks nothing,
     * while a raised sword blocks all 6.0 damage and takes 6 damage. Totems and sweeps are
     * cancelled, and attack strength stays full with no item cooldown.
     */
    @Test
    void combatFollowsLegacyRules() {
        ItemStack sword = new ItemStack(new Item(ToolMaterial.IRON.applySwordProperties(new Item.Properties(), 3.0F, -2.4F)));
        assertSame(LegacyCombatRules.swordBlockingComponent(), sword.get(DataComponents.BLOCKS_ATTACKS));
        assertEquals(250, sword.get(DataComponents.MAX_DAMAGE));
        ItemStack shield = new ItemStack(new Item(new Item.Properties().component(DataComponents.BLOCKS_ATTACKS,
                new BlocksAttacks(0.25F, List.of(new BlocksAttacks.DamageReduction(0.0F, 1.0F))))));
        LivingShieldBlockEvent shieldBlock = raise(shield);
        assertEquals(List.of(false, 0.0F, 0), List.of(shieldBlock.getBlocked(), shieldBlock.getBlockedDamage(), shieldBlock.getShieldDamage()));
        LivingShieldBlockEvent swordBlock = raise(sword);
        assertEquals(List.of(true, 6.0F, 6), List.of(swordBlock.getBlocked(), swordBlock.getBlockedDamage(), swordBlock.getShieldDamage()));
        assertTrue(cancelled(new LivingUseTotemEvent(player)));
        SweepAttackEvent sweep = post(new SweepAttackEvent(player, true));
        assertTrue(sweep.isCanceled() && !sweep.isSweeping());
        assertEquals(1.0F, player.getAttackStrengthScale(0.0F));
        assertEquals(1.0F, player.getCurrentItemAttackStrengthDelay());
        assertFalse(player.cannotAttackWithItem(sword, 0));
    }

    /**
     * Puts the stack in the main hand and starts using it, then posts a shield block event for 6.0
     * incoming damage.
     */
    LivingShieldBlockEvent raise(ItemStack used) {
        player.setItemInHand(MAIN_HAND, used);
        player.startUsingItem(MAIN_HAND);
        return post(new LivingShieldBlockEvent(player, true, 6.0F));
    }

    /**
     * Returns the name of the Applicable event's result, such as DO_NOT_APPLY or DEFAULT.
     */
    String applicable(MobEffectInstance effect) {
        return post(new MobEffectEvent.Applicable(player, effect)).getResult().name();
    }

    @Test
    void bannedEffectsDoNotApply() {
        assertEquals("DO_NOT_APPLY", applicable(effect("minecraft:levitation")));
        assertEquals("DEFAULT", applicable(effect("minecraft:speed")));
        // A null effect must be left at DEFAULT rather than cause a failure.
        assertEquals("DEFAULT", applicable(null));
    }

    /**
     * Picking up an elytra is denied and its item entity removed, while tossing or anvil-crafting
     * one is cancelled. Anvil output and enchanting results are not cancelled, but the same stack
     * loses mending and keeps sharpness.
     */
    @Test
    void bannedItemsCannotBePickedUpTossedOrCrafted() {
        ItemEntity elytra = new ItemEntity(level, stack(ELYTRA));
        ItemEntity stone = new ItemEntity(level, stack(STONE));
        assertEquals(TriState.FALSE, post(new ItemEntityPickupEvent.Pre(elytra)).canPickup());
        assertTrue(elytra.isRemoved());
        assertEquals(TriState.DEFAULT, post(new ItemEntityPickupEvent.Pre(stone)).canPickup());
        assertFalse(stone.isRemoved());
        assertTrue(cancelled(new ItemTossEvent(new ItemEntity(level, stack(ELYTRA)))));
        assertFalse(cancelled(new ItemTossEvent(stone)));
        assertTrue(cancelled(new AnvilCraftEvent.Pre(player, stack(ELYTRA))));
        ItemStack output = enchanted(SWORD, MENDING, "minecraft:sharpness");
        assertFalse(cancelled(new AnvilCraftEvent.Pre(player, output)));
        assertEquals(List.of("minecraft:sharpness"), enchantments(output));
        ItemStack enchantedSword = enchanted(SWORD, MENDING);
        post(new PlayerEnchantItemEvent(player, enchantedSword));
        assertEquals(List.of(), enchantments(enchantedSword));
    }
}
