/*
 * Hooks the start of LevelEventHandler.stopJukeboxSong so that the sound instance playing at that
 * position is handed to JukeboxAudioController.forget before the original method runs.
 */
package com.sellalia.mixin.client;

import com.sellalia.client.JukeboxAudioController;

import java.util.Map;

import net.minecraft.client.renderer.LevelEventHandler;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelEventHandler.class)
public abstract class LevelEventHandlerMixin {
    @Shadow @Final private Map<BlockPos, SoundInstance> playingJukeboxSongs;

    @Inject(method = "stopJukeboxSong", at = @At("HEAD"))
    private void nerd$forgetPaused(BlockPos pos, CallbackInfo ci) {
        // At HEAD the original body has not run yet, so the map still holds what it held on entry;
        // with no song at pos, get returns null and that null is passed on.
        JukeboxAudioController.forget(playingJukeboxSongs.get(pos));
    }
}
