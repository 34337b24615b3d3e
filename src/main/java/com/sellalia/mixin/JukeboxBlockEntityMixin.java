/*
 * Hooks the jukebox block entity's save and load so that the pause flag kept in its song player,
 * reached through NerdSongPlayer, survives a save. The boolean tag is written only while paused,
 * so an unpaused jukebox saves nothing extra.
 */
package com.sellalia.mixin;

import com.sellalia.access.NerdSongPlayer;

import net.minecraft.world.item.JukeboxSongPlayer;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Persists the paused state across saves. */
@Mixin(JukeboxBlockEntity.class)
public abstract class JukeboxBlockEntityMixin {
    @Unique
    private static final String NERD_PAUSED_TAG = "nerd_jukebox_paused";

    @Shadow
    @Final
    private JukeboxSongPlayer jukeboxSongPlayer;

    @Inject(method = "saveAdditional", at = @At("TAIL"))
    private void nerd$savePaused(ValueOutput output, CallbackInfo ci) {
        if (((NerdSongPlayer) this.jukeboxSongPlayer).nerd$isPaused()) {
            output.putBoolean(NERD_PAUSED_TAG, true);
        }
    }

    @Inject(method = "loadAdditional", at = @At("TAIL"))
    private void nerd$loadPaused(ValueInput input, CallbackInfo ci) {
        NerdSongPlayer player = (NerdSongPlayer) this.jukeboxSongPlayer;
        // A missing tag reads as false. The pause is restored only when a song holder is present,
        // so an empty jukebox never loads as paused.
        player.nerd$setPaused(player.nerd$getSongHolder() != null && input.getBooleanOr(NERD_PAUSED_TAG, false));
    }
}
