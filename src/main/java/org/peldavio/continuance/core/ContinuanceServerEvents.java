/*
 * Enforces ContinuanceRules on the server by hooking NeoForge events: banned recipes, loot tables,
 * entities, blocks, items and effects are removed or refused, offhand use is blocked, and shields,
 * totems, sweeps and phantoms are disabled. Chunk loads replace banned block entities at once,
 * then queue a target that the post-tick handler drains a few 16-block vertical slices per tick,
 * each finished slice re-queueing the one above it. The queue and the dedupe set are instance
 * state that must stay in step: every poll also removes the target from the set. Every player tick
 * scrubs the inventory, empties the offhand back into the inventory, removes banned effects and
 * pins food, sprint and experience.
 */
package org.peldavio.continuance.core;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.TriState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.bus.api.SubscribeEvent;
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
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.entity.player.PlayerSpawnPhantomsEvent;
import net.neoforged.neoforge.event.entity.player.SweepAttackEvent;
import net.neoforged.neoforge.event.entity.player.UseItemOnBlockEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.ChunkEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.peldavio.continuance.Continuance;
import org.peldavio.continuance.core.rules.ContinuanceRegistryAudit;
import org.peldavio.continuance.core.rules.ContinuanceRules;

public final class ContinuanceServerEvents {
    /**
     * At most two slices are scrubbed per server tick, summed over all queued chunks, so a large
     * backlog spreads over many ticks.
     */
    private static final int CHUNK_SCRUB_SECTIONS_PER_TICK = 2;
    /**
     * A chunk's first slice is scrubbed no earlier than five game ticks after its load; a chunk
     * loaded at game time 1000 is first scrubbed at 1005.
     */
    private static final int CHUNK_SCRUB_DELAY_TICKS = 5;
    private static final int CHUNK_SCRUB_SECTION_HEIGHT = 16;
    /**
     * Cap on pending targets; once the queue holds this many, enqueueChunkScrub drops the oldest
     * before adding a new one.
     */
    private static final int MAX_QUEUED_CHUNK_SCRUBS = 2048;
    // Block update flags used when replacing generated blocks
    private static final int CHUNK_SCRUB_UPDATE_FLAGS = 802;

    /**
     * FIFO of pending slices; a target not yet due goes back to the tail, so other chunks are not
     * blocked behind it.
     */
    private final Queue<ChunkScrubTarget> chunkScrubQueue = new ArrayDeque<>();
    /**
     * Mirror of the queue used for duplicate checks; it matches on all five record fields, so two
     * slices of one chunk are distinct entries.
     */
    private final Set<ChunkScrubTarget> queuedChunkScrubs = new HashSet<>();

    @SubscribeEvent
    public void onServerStarting(final ServerStartingEvent event) {
        Continuance.LOGGER.debug("Server starting with Continuance systems loaded");
        // Writes the registry audit once the server object exists.
        ContinuanceRegistryAudit.write(event.getServer());
    }

    @SubscribeEvent
    public void onModifyRecipeJsons(final ModifyRecipeJsonsEvent event) {
        // Drops each recipe JSON for which shouldRemoveRecipe, given both the recipe id and its
        // JSON, returns true, so the recipe never loads.
        event.getRecipeJsons().entrySet().removeIf(entry -> ContinuanceRules.shouldRemoveRecipe(entry.getKey(), entry.getValue()));
    }

    @SubscribeEvent
    public void onLootTableLoad(final LootTableLoadEvent event) {
        if (ContinuanceRules.shouldEmptyLootTable(event.getName())) {
            // The whole table is swapped for the empty table rather than filtered, so it yields
            // nothing.
            event.setTable(LootTable.EMPTY);
        }
    }

    @SubscribeEvent
    public void onChunkLoad(final ChunkEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        // Only block entities are handled right away; the full block sweep, which needs many
        // ticks, is queued below.
        scrubGeneratedBlockEntities(level, event.getChunk());

        final var pos = event.getChunk().getPos();
        // The first slice starts at the level's lowest Y and records the load time used for the
        // delay check.
        enqueueChunkScrub(new ChunkScrubTarget(level.dimension(), pos.x(), pos.z(), level.getMinY(), level.getGameTime()));
    }

    @SubscribeEvent
    public void onServerTick(final ServerTickEvent.Post event) {
        // hasTime reports whether the server has spare time left in this tick; scrubbing is
        // skipped on ticks without it.
        if (!event.hasTime()) {
            return;
        }

        // The loop inspects at most as many targets as were queued at its start, because targets
        // that are not yet due are re-added to the tail and would otherwise be polled again in the
        // same tick. Example: three targets all loaded this tick are each inspected once, all
        // re-queued, and zero slices are scrubbed.
        int initialQueueSize = this.chunkScrubQueue.size();
        int inspected = 0;
        int scrubbedSections = 0;
        while (scrubbedSections < CHUNK_SCRUB_SECTIONS_PER_TICK
                && inspected < initialQueueSize
                && !this.chunkScrubQueue.isEmpty()) {
            inspected++;
            ChunkScrubTarget target = this.chunkScrubQueue.poll();
            // Removing from the set before any re-enqueue lets enqueueChunkScrub accept the same
            // target again.
            this.queuedChunkScrubs.remove(target);

            ServerLevel level = event.getServer().getLevel(target.dimension());
            if (level == null) {
                // A target whose dimension no longer resolves to a level is dropped, not
                // re-queued.
                continue;
            }
            if (level.getGameTime() < target.loadTick() + CHUNK_SCRUB_DELAY_TICKS) {
                enqueueChunkScrub(target);
                continue;
            }

            // Only slices that were actually processed count toward the per-tick limit; a chunk
            // that is no longer loaded still counts, since it returns null after the check.
            ChunkScrubTarget nextTarget = scrubGeneratedChunkSection(level, target);
            if (nextTarget != null) {
                enqueueChunkScrub(nextTarget);
            }
            scrubbedSections++;
        }
    }

    @SubscribeEvent
    public void onEntityJoinLevel(final EntityJoinLevelEvent event) {
        // Players are exempt, so a player entity is never refused here even if its type is banned.
        if (event.getEntity() instanceof Player) {
            return;
        }

        if (ContinuanceRules.isBannedEntityType(event.getEntity().getType())) {
            event.setCanceled(true);
            return;
        }

        // Item entities carrying a banned stack are refused too, which covers drops from any
        // source that reach the level.
        if (event.getEntity() instanceof ItemEntity itemEntity && ContinuanceRules.isBannedItem(itemEntity.getItem())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onSpawnPlacementCheck(final MobSpawnEvent.SpawnPlacementCheck event) {
        if (ContinuanceRules.isBannedEntityType(event.getEntityType())) {
            event.setResult(MobSpawnEvent.SpawnPlacementCheck.Result.FAIL);
        }
    }

    @SubscribeEvent
    public void onMobPositionCheck(final MobSpawnEvent.PositionCheck event) {
        if (ContinuanceRules.isBannedEntityType(event.getEntity().getType())) {
            event.setResult(MobSpawnEvent.PositionCheck.Result.FAIL);
        }
    }

    @SubscribeEvent
    public void onFinalizeSpawn(final FinalizeSpawnEvent event) {
        if (ContinuanceRules.isBannedEntityType(event.getEntity().getType())) {
            // Both the spawn-cancel flag and event cancellation are set, so the spawn is stopped
            // by whichever one the spawn path checks.
            event.setSpawnCancelled(true);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onPlayerSpawnPhantoms(final PlayerSpawnPhantomsEvent event) {
        // Phantoms are refused for every player, both by a zero count and a DENY result.
        event.setPhantomsToSpawn(0);
        event.setResult(PlayerSpawnPhantomsEvent.Result.DENY);
    }

    @SubscribeEvent
    public void onPlayerTick(final PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Inventory, offhand, effects and survival state are only changed on the server side.
        if (player.level().isClientSide()) {
            return;
        }

        scrubInventory(player);
        // Runs after the inventory scrub; clearOffhand scrubs its own copy, so an offhand stack
        // returned to the inventory is already clean.
        clearOffhand(player);
        scrubEffects(player);
        applyLegacySurvivalState(player);
    }

    @SubscribeEvent
    public void onContainerOpen(final PlayerContainerEvent.Open event) {
        scrubContainer(event.getContainer());
        // Sends the scrubbed slots to the client right away instead of waiting for the next menu
        // sync.
        event.getContainer().broadcastChanges();
    }

    @SubscribeEvent
    public void onBlockPlaced(final BlockEvent.EntityPlaceEvent event) {
        if (ContinuanceRules.isBannedBlock(event.getPlacedBlock().getBlock())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onBlockMultiPlaced(final BlockEvent.EntityMultiPlaceEvent event) {
        // Any one banned state among the placed blocks cancels the whole multi-block placement.
        if (event.getReplacedBlockSnapshots().stream()
                .anyMatch(snapshot -> ContinuanceRules.isBannedBlock(snapshot.getCurrentState().getBlock()))) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onBlockDrops(final BlockDropsEvent event) {
        // Banned item entities are removed from the drop list before they are spawned; other drops
        // are left alone.
        event.getDrops().removeIf(drop -> ContinuanceRules.isBannedItem(drop.getItem()));
    }

    @SubscribeEvent
    public void onRightClickBlock(final PlayerInteractEvent.RightClickBlock event) {
        // Use is refused for the offhand, for a banned held stack, or when the clicked block
        // itself is banned.
        if (shouldDenyHandUse(event.getHand(), event.getItemStack())
                || ContinuanceRules.isBannedBlock(event.getLevel().getBlockState(event.getPos()).getBlock())) {
            event.setCancellationResult(InteractionResult.FAIL);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onUseItemOnBlock(final UseItemOnBlockEvent event) {
        if (shouldDenyHandUse(event.getHand(), event.getItemStack())
                || ContinuanceRules.isBannedBlock(event.getLevel().getBlockState(event.getPos()).getBlock())) {
            // The UseItemOnBlock path is refused under the same conditions as the right-click
            // event above.
            event.cancelWithResult(InteractionResult.FAIL);
        }
    }

    @SubscribeEvent
    public void onRightClickItem(final PlayerInteractEvent.RightClickItem event) {
        if (shouldDenyHandUse(event.getHand(), event.getItemStack())) {
            event.setCancellationResult(InteractionResult.FAIL);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onEntityInteract(final PlayerInteractEvent.EntityInteract event) {
        // The target entity's type is also checked, so banned entities cannot be interacted with
        // even with an allowed item.
        if (shouldDenyHandUse(event.getHand(), event.getItemStack())
                || ContinuanceRules.isBannedEntityType(event.getTarget().getType())) {
            event.setCancellationResult(InteractionResult.FAIL);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onEntityInteractSpecific(final PlayerInteractEvent.EntityInteractSpecific event) {
        if (shouldDenyHandUse(event.getHand(), event.getItemStack())
                || ContinuanceRules.isBannedEntityType(event.getTarget().getType())) {
            event.setCancellationResult(InteractionResult.FAIL);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onLivingUseItemStart(final LivingEntityUseItemEvent.Start event) {
        if (shouldDenyHandUse(event.getHand(), event.getItem())) {
            // A zero duration plus cancellation stops the use before it starts.
            event.setDuration(0);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onLivingUseItemTick(final LivingEntityUseItemEvent.Tick event) {
        // No hand is checked here; only a banned item stops a use in progress, for example one
        // started before the item was banned.
        if (ContinuanceRules.isBannedItem(event.getItem())) {
            event.setDuration(0);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onLivingUseItemFinish(final LivingEntityUseItemEvent.Finish event) {
        // The finished result is discarded whenever scrubStack returns true for it.
        if (ContinuanceRules.scrubStack(event.getResultStack())) {
            event.setResultStack(ItemStack.EMPTY);
        }
    }

    @SubscribeEvent
    public void onLivingEquipmentChange(final LivingEquipmentChangeEvent event) {
        // Any non-empty item entering the offhand is cleared here. A player gets it back in the
        // inventory, as the player tick would give it.
        if (event.getSlot() == EquipmentSlot.OFFHAND && !event.getTo().isEmpty()) {
            if (event.getEntity() instanceof Player player) {
                clearOffhand(player);
            } else {
                event.getEntity().setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
            }
        } else if (ContinuanceRules.isBannedItem(event.getTo())) {
            // A banned item in any slot other than the offhand is removed outright instead of
            // being scrubbed.
            event.getEntity().setItemSlot(event.getSlot(), ItemStack.EMPTY);
        } else {
            // Allowed items are scrubbed in place; the return value is not needed because the
            // stack itself is changed.
            ContinuanceRules.scrubStack(event.getTo());
        }
    }

    @SubscribeEvent
    public void onSwapHands(final LivingSwapItemsEvent.Hands event) {
        // Swapping hands is always refused, since the offhand is kept empty.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public void onShieldBlock(final LivingShieldBlockEvent event) {
        // Only a use item that LegacyCombatRules.isSword accepts may block; any other blocker,
        // such as a shield, blocks nothing.
        if (LegacyCombatRules.isSword(event.getEntity().getUseItem())) {
            return;
        }

        event.setBlocked(false);
        // Zero blocked damage and zero shield damage mean the hit lands in full and the shield
        // takes no wear.
        event.setBlockedDamage(0.0F);
        event.setShieldDamage(0);
    }

    @SubscribeEvent
    public void onUseTotem(final LivingUseTotemEvent event) {
        // Totems never save the holder.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public void onSweepAttack(final SweepAttackEvent event) {
        event.setSweeping(false);
        event.setCanceled(true);
    }

    @SubscribeEvent
    public void onMobEffectApplicable(final MobEffectEvent.Applicable event) {
        var effect = event.getEffectInstance();
        // The effect instance is null-checked before its effect is tested against the banned list.
        if (effect != null && ContinuanceRules.isBannedEffect(effect.getEffect())) {
            event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
        }
    }

    @SubscribeEvent
    public void onItemPickup(final ItemEntityPickupEvent.Pre event) {
        if (ContinuanceRules.isBannedItem(event.getItemEntity().getItem())) {
            event.setCanPickup(TriState.FALSE);
            // The refused entity is also discarded, so it does not stay on the ground to be tried
            // again.
            event.getItemEntity().discard();
        }
    }

    @SubscribeEvent
    public void onItemToss(final ItemTossEvent event) {
        if (ContinuanceRules.isBannedItem(event.getEntity().getItem())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onAnvilCraft(final AnvilCraftEvent.Pre event) {
        ItemStack output = event.getOutput();
        // The craft is cancelled only when scrubbing leaves the output empty; a partly scrubbed
        // output is still produced.
        if (ContinuanceRules.scrubStack(output) && output.isEmpty()) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onPlayerEnchantItem(final PlayerEnchantItemEvent event) {
        // Enchantments are scrubbed in place on the enchanted stack; nothing is cancelled.
        ContinuanceRules.scrubStack(event.getEnchantedItem());
    }

    private static boolean shouldDenyHandUse(InteractionHand hand, ItemStack stack) {
        // Every offhand use is refused whatever the stack; main-hand use is refused only for
        // banned items.
        return hand == InteractionHand.OFF_HAND || ContinuanceRules.isBannedItem(stack);
    }

    private static void scrubInventory(Player player) {
        var inventory = player.getInventory();
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            // A slot is cleared only when scrubStack returns true and the stack is then empty; a
            // scrubbed but non-empty stack keeps its slot.
            if (ContinuanceRules.scrubStack(stack) && stack.isEmpty()) {
                inventory.setItem(slot, ItemStack.EMPTY);
            }
        }

        // The stack held on the cursor in the open menu is scrubbed the same way as the slots.
        ItemStack carried = player.containerMenu.getCarried();
        if (ContinuanceRules.scrubStack(carried) && carried.isEmpty()) {
            player.containerMenu.setCarried(ItemStack.EMPTY);
        }

        // Sends the changes to the client on every tick.
        player.containerMenu.broadcastChanges();
    }

    private static void clearOffhand(Player player) {
        ItemStack offhand = player.getOffhandItem();
        if (offhand.isEmpty()) {
            return;
        }

        // The slot is emptied before the copy is scrubbed, so the offhand stack is never placed
        // back into the offhand.
        player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        ItemStack toReturn = offhand.copy();
        // The copy is returned when scrubStack made no change, or when it changed it but left
        // items; a stack scrubbed to empty is simply removed.
        if (!ContinuanceRules.scrubStack(toReturn) || !toReturn.isEmpty()) {
            player.getInventory().placeItemBackInInventory(toReturn);
        }
    }

    private static void scrubEffects(Player player) {
        // The active effects are copied first because removeEffect changes the collection being
        // looped over.
        for (var effect : List.copyOf(player.getActiveEffects())) {
            if (ContinuanceRules.isBannedEffect(effect.getEffect())) {
                player.removeEffect(effect.getEffect());
            }
        }
    }

    private static void applyLegacySurvivalState(Player player) {
        player.setSprinting(false);
        // Food, saturation and experience are reset on every tick, so they stay at these values:
        // food 20, saturation 5, and level, progress and total experience zero.
        player.getFoodData().setFoodLevel(20);
        player.getFoodData().setSaturation(5.0F);
        player.experienceProgress = 0.0F;
        player.experienceLevel = 0;
        player.totalExperience = 0;
    }

    private static void scrubContainer(AbstractContainerMenu container) {
        for (Slot slot : container.slots) {
            ItemStack stack = slot.getItem();
            if (ContinuanceRules.scrubStack(stack) && stack.isEmpty()) {
                slot.set(ItemStack.EMPTY);
            }
        }

        ItemStack carried = container.getCarried();
        if (ContinuanceRules.scrubStack(carried) && carried.isEmpty()) {
            container.setCarried(ItemStack.EMPTY);
        }
    }

    private void enqueueChunkScrub(ChunkScrubTarget target) {
        // A target already in the set is ignored, so a chunk event firing twice for the same load
        // does not queue duplicate work.
        if (!this.queuedChunkScrubs.add(target)) {
            return;
        }

        if (this.chunkScrubQueue.size() >= MAX_QUEUED_CHUNK_SCRUBS) {
            // The oldest target is dropped to make room; the slices that target still had left are
            // not scrubbed.
            ChunkScrubTarget dropped = this.chunkScrubQueue.poll();
            if (dropped != null) {
                this.queuedChunkScrubs.remove(dropped);
            }
        }
        this.chunkScrubQueue.add(target);
    }

    private static void scrubGeneratedBlockEntities(ServerLevel level, ChunkAccess chunk) {
        int replacements = 0;
        // The block entity positions are copied because removing block entities and setting blocks
        // change the chunk's set during the loop.
        for (var blockEntityPos : List.copyOf(chunk.getBlockEntitiesPos())) {
            BlockState state = chunk.getBlockState(blockEntityPos);
            if (!ContinuanceRules.isBannedBlock(state.getBlock())) {
                continue;
            }

            // The replacement comes from ContinuanceRules for the current state; the block entity
            // is removed before the new block is set.
            BlockState replacement = ContinuanceRules.replacementForGeneratedBlock(state);
            level.removeBlockEntity(blockEntityPos);
            level.setBlock(blockEntityPos.immutable(), replacement, CHUNK_SCRUB_UPDATE_FLAGS);
            replacements++;
        }

        if (replacements > 0) {
            Continuance.LOGGER.debug("Scrubbed {} banned generated block entities from {} chunk {}, {}",
                    replacements,
                    level.dimension().identifier(),
                    chunk.getPos().x(),
                    chunk.getPos().z());
        }
    }

    private static ChunkScrubTarget scrubGeneratedChunkSection(ServerLevel level, ChunkScrubTarget target) {
        // hasChunk is checked first and getChunk is asked not to load, so a chunk that has
        // unloaded since it was queued is skipped instead of being loaded again.
        if (!level.hasChunk(target.chunkX(), target.chunkZ())) {
            return null;
        }

        ChunkAccess chunk = level.getChunk(target.chunkX(), target.chunkZ(), ChunkStatus.FULL, false);
        if (chunk == null) {
            return null;
        }

        int replacements = 0;
        // Block coordinates are chunk coordinates times 16: chunkX 3 gives x 48..63, and chunkX -1
        // gives x -16..-1.
        int minX = target.chunkX() << 4;
        int minZ = target.chunkZ() << 4;
        // getMaxY is the highest block, so the exclusive bound is one above it.
        int maxY = level.getMaxY() + 1;
        // Each pass covers the half-open range startY..endY. Example: with min Y -64 and max Y
        // 319, maxY is 320 and the slices are -64..-49, -48..-33 and so on up to 304..319, which
        // makes 24 slices.
        int startY = Math.max(level.getMinY(), target.nextY());
        int endY = Math.min(startY + CHUNK_SCRUB_SECTION_HEIGHT, maxY);
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

        for (int x = minX; x < minX + 16; x++) {
            for (int z = minZ; z < minZ + 16; z++) {
                for (int y = startY; y < endY; y++) {
                    mutablePos.set(x, y, z);
                    BlockState state = chunk.getBlockState(mutablePos);
                    // The overworld floor replacement takes precedence; the banned-block
                    // replacement is used only when no floor replacement applies.
                    BlockState replacement = replacementForLegacyOverworldFloor(level, mutablePos);
                    if (replacement == null && ContinuanceRules.isBannedBlock(state.getBlock())) {
                        replacement = ContinuanceRules.replacementForGeneratedBlock(state);
                    }
                    // Positions with no replacement, or whose replacement equals the current
                    // state, are not rewritten, so unchanged blocks cause no updates.
                    if (replacement == null || replacement.equals(state)) {
                        continue;
                    }

                    // A fixed copy is passed on because mutablePos is changed on every loop
                    // iteration.
                    BlockPos replacementPos = mutablePos.immutable();
                    if (state.hasBlockEntity()) {
                        level.removeBlockEntity(replacementPos);
                    }
                    level.setBlock(replacementPos, replacement, CHUNK_SCRUB_UPDATE_FLAGS);
                    replacements++;
                }
            }
        }

        if (replacements > 0) {
            Continuance.LOGGER.debug("Scrubbed {} banned generated blocks from {} chunk {}, {} y {}..{}",
                    replacements,
                    target.dimension().identifier(),
                    target.chunkX(),
                    target.chunkZ(),
                    startY,
                    endY - 1);
        }

        // Once the slice reaches the top of the world the chunk is done; otherwise the next slice
        // starts at endY and keeps the original load tick, so the delay is not applied again.
        if (endY >= maxY) {
            return null;
        }

        return new ChunkScrubTarget(target.dimension(), target.chunkX(), target.chunkZ(), endY, target.loadTick());
    }

    private static BlockState replacementForLegacyOverworldFloor(ServerLevel level, BlockPos pos) {
        // The floor replacement is only used in the overworld; every other dimension gets null.
        if (level.dimension() != Level.OVERWORLD) {
            return null;
        }

        return ContinuanceRules.replacementForLegacyOverworldFloor(pos);
    }

    /**
     * One pending slice: nextY is the lowest Y still to scrub, and loadTick is the game time when
     * the chunk loaded. Record equality over all fields drives the dedupe set.
     */
    private record ChunkScrubTarget(ResourceKey<Level> dimension, int chunkX, int chunkZ, int nextY, long loadTick) {
    }
}
