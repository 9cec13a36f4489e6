package org.peldavio.continuance.mixin.client;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.Music;

import org.peldavio.continuance.client.LegacyMusicRules;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecraft.class)
public abstract class MinecraftMusicMixin {
    /**
     * RETURN lets the game choose first; any choice that is not a C418 track gives way to its
     * legacy fallback.
     */
    @Inject(method = "getSituationalMusic", at = @At("RETURN"), cancellable = true)
    private void continuance$useLegacyMusic(CallbackInfoReturnable<Music> cir) {
        if (!LegacyMusicRules.isC418Music(cir.getReturnValue())) {
            cir.setReturnValue(LegacyMusicRules.fallbackFor(cir.getReturnValue()));
        }
    }
}
