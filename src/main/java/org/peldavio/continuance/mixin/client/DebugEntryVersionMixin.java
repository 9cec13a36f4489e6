/*
 * Replaces the debug screen's version entry with a single fixed line.
 */
package org.peldavio.continuance.mixin.client;

import net.minecraft.client.gui.components.debug.DebugScreenDisplayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.client.gui.components.debug.DebugEntryVersion")
public abstract class DebugEntryVersionMixin {
    @Inject(method = "display", at = @At("HEAD"), cancellable = true)
    private void continuance$replaceVersionLine(
            DebugScreenDisplayer displayer,
            @Nullable Level level,
            @Nullable LevelChunk clientChunk,
            @Nullable LevelChunk serverChunk,
            CallbackInfo ci
    ) {
        // The level and both chunk arguments are ignored, so the line is added even when they are
        // null.
        displayer.addPriorityLine("Continuance 1.7.10");
        // Cancelling keeps vanilla from also adding its own version line after this one.
        ci.cancel();
    }
}
