/*
 * Gives the vanilla song player a pause flag and exposes its private clock and song through
 * NerdSongPlayer. While the flag is set, tick is cancelled so ticksSinceSongStarted stays frozen,
 * and isPlaying reports false. Both play and stop clear the flag, so starting or stopping a song
 * never leaves the player paused.
 */
package com.sellalia.mixin;

import com.sellalia.access.NerdSongPlayer;

import net.minecraft.core.Holder;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.JukeboxSongPlayer;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(JukeboxSongPlayer.class)
public abstract class JukeboxSongPlayerMixin implements NerdSongPlayer {
    @Shadow
    private long ticksSinceSongStarted;

    @Shadow
    private @Nullable Holder<JukeboxSong> song;

    @Unique
    private boolean nerd$paused;

    @Override
    public boolean nerd$isPaused() {
        return this.nerd$paused;
    }

    @Override
    public void nerd$setPaused(boolean paused) {
        this.nerd$paused = paused;
    }

    @Override
    public long nerd$getTicks() {
        return this.ticksSinceSongStarted;
    }

    @Override
    public void nerd$setTicks(long ticks) {
        // Writes the song clock directly, so the next tick that is not skipped continues from this
        // value.
        this.ticksSinceSongStarted = ticks;
    }

    @Override
    public @Nullable Holder<JukeboxSong> nerd$getSongHolder() {
        return this.song;
    }

    /** Freeze the song clock while paused by skipping the whole tick. */
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void nerd$freezeWhilePaused(CallbackInfo ci) {
        if (this.nerd$paused) {
            ci.cancel();
        }
    }

    @Inject(method = "isPlaying", at = @At("HEAD"), cancellable = true)
    private void nerd$notPlayingWhilePaused(CallbackInfoReturnable<Boolean> cir) {
        if (this.nerd$paused) {
            // Returns false without running vanilla isPlaying, so callers treat a paused song as
            // not playing even though its song holder is kept.
            cir.setReturnValue(false);
        }
    }

    /** Starting or stopping a song clears the pause. */
    @Inject(method = {"play", "stop"}, at = @At("HEAD"))
    private void nerd$clearPause(CallbackInfo ci) {
        this.nerd$paused = false;
    }
}
