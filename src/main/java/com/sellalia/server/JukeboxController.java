/*
 * Server-side jukebox controls that report a jukebox's state and playback position and that play,
 * pause, seek and eject its disc. The pause flag lives on the song player, which is cast to
 * NerdSongPlayer, and a null song holder means no song is loaded. Methods that change playback
 * update the player, call onSongChanged, then call broadcast. broadcast sends tracking players a
 * JukeboxSyncPayload when they can receive it, and vanilla play or stop level events otherwise.
 */
package com.sellalia.server;

import com.sellalia.access.NerdSongPlayer;
import com.sellalia.mixin.JukeboxBlockEntityAccessor;
import com.sellalia.network.JukeboxSyncPayload;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;

public final class JukeboxController {
    /**
     * Seek steps in ticks; at 20 ticks per second these are 5 and 10 seconds.
     */
    public static final int REWIND_TICKS = 100;
    public static final int FORWARD_TICKS = 200;

    /**
     * Vanilla level event ids, sent only to players that cannot receive the sync payload.
     */
    private static final int LEVEL_EVENT_PLAY_SONG = 1010;
    private static final int LEVEL_EVENT_STOP_SONG = 1011;

    private JukeboxController() {
    }

    public enum State {
        EMPTY,
        READY,
        PLAYING,
        PAUSED
    }

    /**
     * The cast throws ClassCastException unless the song player implements NerdSongPlayer.
     */
    public static NerdSongPlayer songPlayer(JukeboxBlockEntity jukebox) {
        return (NerdSongPlayer) jukebox.getSongPlayer();
    }

    /**
     * Checks run in order: empty item, then null song holder, then the pause flag, so a held item
     * with no song loaded reports READY whatever the flag says.
     */
    public static State getState(JukeboxBlockEntity jukebox) {
        if (jukebox.getTheItem().isEmpty()) {
            return State.EMPTY;
        }

        NerdSongPlayer player = songPlayer(jukebox);
        if (player.nerd$getSongHolder() == null) {
            return State.READY;
        }

        return player.nerd$isPaused() ? State.PAUSED : State.PLAYING;
    }

    /**
     * Reports 0 whenever no song is loaded, whatever ticks the player still stores.
     */
    public static long getTicks(JukeboxBlockEntity jukebox) {
        NerdSongPlayer player = songPlayer(jukebox);
        return player.nerd$getSongHolder() == null ? 0L : player.nerd$getTicks();
    }

    /**
     * Length comes from the held item's song, or 0 when the item has no jukebox song.
     */
    public static int getLengthTicks(JukeboxBlockEntity jukebox) {
        return JukeboxSong.fromStack(jukebox.getTheItem()).map(song -> song.value().lengthInTicks()).orElse(0);
    }

    public static void insertWithoutPlaying(JukeboxBlockEntity jukebox, ItemStack stack) {
        jukebox.setSongItemWithoutPlaying(stack);
        ((JukeboxBlockEntityAccessor) jukebox).nerd$notifyItemChangedInJukebox(true);

        NerdSongPlayer player = songPlayer(jukebox);
        // Pauses only if a song holder is present after the insert; otherwise the flag is cleared.
        player.nerd$setPaused(player.nerd$getSongHolder() != null);
        jukebox.onSongChanged();
    }

    /**
     * Returns false when the item has no song or the song is already playing.
     */
    public static boolean play(ServerLevel level, JukeboxBlockEntity jukebox) {
        Holder<JukeboxSong> song = JukeboxSong.fromStack(jukebox.getTheItem()).orElse(null);
        if (song == null) {
            return false;
        }

        NerdSongPlayer player = songPlayer(jukebox);
        // Nothing loaded: load the song at tick 0, unpaused, and broadcast with restart set.
        if (player.nerd$getSongHolder() == null) {
            jukebox.getSongPlayer().setSongWithoutPlaying(song, 0L);
            player.nerd$setPaused(false);
            jukebox.onSongChanged();
            broadcast(level, jukebox, true);
            return true;
        }

        // Paused: resume from the stored ticks and broadcast with restart false.
        if (player.nerd$isPaused()) {
            player.nerd$setPaused(false);
            jukebox.onSongChanged();
            broadcast(level, jukebox, false);
            return true;
        }

        return false;
    }

    public static boolean pause(ServerLevel level, JukeboxBlockEntity jukebox) {
        NerdSongPlayer player = songPlayer(jukebox);
        if (player.nerd$getSongHolder() == null || player.nerd$isPaused()) {
            return false;
        }

        player.nerd$setPaused(true);
        jukebox.onSongChanged();
        broadcast(level, jukebox, false);
        return true;
    }

    /**
     * Uses getTicks, so with no song loaded the target is -100, which seek clamps to 0.
     */
    public static boolean rewind(ServerLevel level, JukeboxBlockEntity jukebox) {
        return seek(level, jukebox, getTicks(jukebox) - REWIND_TICKS);
    }

    public static boolean forward(ServerLevel level, JukeboxBlockEntity jukebox) {
        return seek(level, jukebox, getTicks(jukebox) + FORWARD_TICKS);
    }

    public static boolean seek(ServerLevel level, JukeboxBlockEntity jukebox, long targetTicks) {
        Holder<JukeboxSong> song = JukeboxSong.fromStack(jukebox.getTheItem()).orElse(null);
        if (song == null) {
            return false;
        }

        // Clamps to the range 0 to length-1; for a length of 2400 ticks, a target of 2500 becomes
        // 2399, and a length of 0 gives an upper bound of 0.
        long ticks = Math.clamp(targetTicks, 0L, Math.max(0L, song.value().lengthInTicks() - 1L));
        NerdSongPlayer player = songPlayer(jukebox);
        // An idle jukebox gets the song loaded at the target tick but left paused, so seeking cues
        // the song without starting it.
        if (player.nerd$getSongHolder() == null) {
            jukebox.getSongPlayer().setSongWithoutPlaying(song, ticks);
            player.nerd$setPaused(true);
        } else {
            player.nerd$setTicks(ticks);
        }

        jukebox.onSongChanged();
        broadcast(level, jukebox, true);
        return true;
    }

    /**
     * Returns false for an empty jukebox; otherwise popOutTheItem ejects the item.
     */
    public static boolean stopAndEject(JukeboxBlockEntity jukebox) {
        if (jukebox.getTheItem().isEmpty()) {
            return false;
        }

        jukebox.popOutTheItem();
        return true;
    }

    /**
     * Does nothing when no song is loaded.
     */
    private static void broadcast(ServerLevel level, JukeboxBlockEntity jukebox, boolean restart) {
        NerdSongPlayer player = songPlayer(jukebox);
        Holder<JukeboxSong> song = player.nerd$getSongHolder();
        if (song == null) {
            return;
        }

        BlockPos pos = jukebox.getBlockPos();
        long ticks = player.nerd$getTicks();
        boolean paused = player.nerd$isPaused();
        JukeboxSyncPayload payload = new JukeboxSyncPayload(pos, song, ticks, paused, restart);

        // Vanilla clients get a stop event while paused, and a play event on resume or on a
        // restart at tick 0; a restart at a nonzero tick, as after a seek, sends them nothing.
        for (ServerPlayer target : PlayerLookup.tracking(level, pos)) {
            if (ServerPlayNetworking.canSend(target, JukeboxSyncPayload.TYPE)) {
                ServerPlayNetworking.send(target, payload);
            } else if (paused) {
                // Clients without the mod only understand the vanilla play and stop level events.
                target.connection.send(new ClientboundLevelEventPacket(LEVEL_EVENT_STOP_SONG, pos, 0, false));
            } else if (!restart || ticks == 0L) {
                // The numeric id of the song in this level's jukebox song registry; lookupOrThrow
                // throws if that registry is absent.
                int songId = level.registryAccess()
                        .lookupOrThrow(Registries.JUKEBOX_SONG)
                        .getId(song.value());
                target.connection.send(new ClientboundLevelEventPacket(LEVEL_EVENT_PLAY_SONG, pos, songId, false));
            }
        }
    }
}
