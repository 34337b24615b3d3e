package com.sellalia.mixin.client;

import com.sellalia.client.JukeboxAudioController;

import net.minecraft.client.sounds.SoundEngine;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SoundEngine.class)
public abstract class SoundEngineMixin {
    /**
     * Resuming the game's sounds unpauses every channel, so the paused jukebox songs are paused
     * again at the end.
     */
    @Inject(method = "resume", at = @At("TAIL"))
    private void nerd$reapplyPauses(CallbackInfo ci) {
        JukeboxAudioController.reapplyPauses();
    }
}
