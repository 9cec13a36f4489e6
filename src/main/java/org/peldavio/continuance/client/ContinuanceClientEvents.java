/*
 * Client-only handlers that force a classic setup: after each resource reload Programmer Art is
 * reapplied. After every client tick several options are written back, so changes made in the
 * settings screen are undone. The tick handler caps the distance sliders' ranges before clamping
 * their values, and it stops sprinting by clearing both the player's flag and the sprint key.
 */
package org.peldavio.continuance.client;

import java.util.Objects;

import net.minecraft.client.AttackIndicatorStatus;
import net.minecraft.client.CloudStatus;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.Options;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientResourceLoadFinishedEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

import org.peldavio.continuance.Continuance;
import org.peldavio.continuance.core.world.LegacyTerrainProfile;
import org.peldavio.continuance.mixin.client.OptionInstanceAccessor;

@EventBusSubscriber(modid = Continuance.MODID, value = Dist.CLIENT)
public final class ContinuanceClientEvents {
    private ContinuanceClientEvents() {
    }

    @SubscribeEvent
    public static void onClientResourcesLoaded(ClientResourceLoadFinishedEvent ignoredEvent) {
        ProgrammerArtEnforcer.enforce();
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post ignoredEvent) {
        Minecraft minecraft = Minecraft.getInstance();
        // Ranges are capped before the values below are clamped, so the slider cannot offer more
        // than 10 chunks. After the first tick the early return in capChunkDistanceOption makes
        // this cheap.
        enforceChunkDistanceRanges(minecraft.options);
        setOption(minecraft.options.autoJump(), false);
        setOption(minecraft.options.attackIndicator(), AttackIndicatorStatus.OFF);
        setOption(minecraft.options.cloudStatus(), CloudStatus.FAST);
        setOption(minecraft.options.cloudRange(), ClassicVisuals.CLASSIC_CLOUD_RANGE_CHUNKS);
        setOption(minecraft.options.cutoutLeaves(), false);
        setOption(minecraft.options.improvedTransparency(), false);
        // The value is routed through LegacyTerrainProfile, so its limits, not just the slider
        // range, decide the final distance.
        int renderDistance = LegacyTerrainProfile.clampViewDistance(minecraft.options.renderDistance().get());
        setOption(minecraft.options.renderDistance(), renderDistance);
        int simulationDistance = LegacyTerrainProfile.clampSimulationDistance(minecraft.options.simulationDistance().get());
        setOption(minecraft.options.simulationDistance(), simulationDistance);
        if (minecraft.player != null) {
            minecraft.player.setSprinting(false);
        }
        // Releasing the key mapping as well as clearing the flag keeps a held sprint key from
        // counting as pressed.
        if (minecraft.options.keySprint.isDown()) {
            minecraft.options.keySprint.setDown(false);
        }
    }

    /**
     * Writes only when the value differs, so options already at the forced value are not set again
     * on every tick.
     */
    private static <T> void setOption(OptionInstance<T> option, T value) {
        if (!Objects.equals(option.get(), value)) {
            option.set(value);
        }
    }

    private static void enforceChunkDistanceRanges(Options options) {
        // The minimums 2 and 5 apply only when the option's values are not an IntRange, which
        // leaves no existing minimum to keep.
        capChunkDistanceOption(options.renderDistance(), 2);
        capChunkDistanceOption(options.simulationDistance(), 5);
    }

    // Replaces the option's value range with one capped at 10 chunks, keeping its minimum.
    @SuppressWarnings("unchecked")
    private static void capChunkDistanceOption(OptionInstance<Integer> option, int fallbackMin) {
        int minInclusive = fallbackMin;
        boolean applyValueImmediately = false;
        if (option.values() instanceof OptionInstance.IntRange range) {
            minInclusive = range.minInclusive();
            applyValueImmediately = range.applyValueImmediately();
            // A range already topping out at 10 or less is left alone, which also keeps later
            // calls from rebuilding it each tick.
            if (range.maxInclusive() <= ClassicVisuals.CLASSIC_CLOUD_RANGE_CHUNKS) {
                return;
            }
        }

        // For example, a range of 2..32 becomes 2..10 with the same apply-immediately flag.
        OptionInstance.IntRange cappedRange = new OptionInstance.IntRange(minInclusive, ClassicVisuals.CLASSIC_CLOUD_RANGE_CHUNKS, applyValueImmediately);
        // The cast goes through Object because the accessor interface is added by a mixin at
        // runtime, so the compiler cannot see that OptionInstance implements it.
        OptionInstanceAccessor<Integer> accessor = (OptionInstanceAccessor<Integer>) (Object) option;
        accessor.continuance$setValues(cappedRange);
        // The codec is swapped too, so values read from or written to the options file are checked
        // against the capped range.
        accessor.continuance$setCodec(cappedRange.codec());
    }
}
