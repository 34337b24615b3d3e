/*
 * Applies server sync payloads to jukebox sounds on the client, keyed by block position in the
 * level event handler's map of playing jukebox songs. Starting a song builds a
 * SeekableJukeboxSoundInstance at an offset, which prepareStream skips to. Pauses live in the
 * identity set PAUSED, which tick re-applies to channels that resumed and prunes once an instance
 * has no channel.
 */
package com.sellalia.client;

import com.mojang.blaze3d.audio.Channel;
import com.sellalia.NerdSJukeboxMod;
import com.sellalia.mixin.client.ClientLevelAccessor;
import com.sellalia.mixin.client.LevelEventHandlerAccessor;
import com.sellalia.mixin.client.SoundEngineAccessor;
import com.sellalia.mixin.client.SoundManagerAccessor;
import com.sellalia.network.JukeboxSyncPayload;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import javax.sound.sampled.AudioFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.AudioStream;
import net.minecraft.client.sounds.ChannelAccess;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Reproduz no cliente as músicas que o servidor sincroniza, com suporte a
 * pausa e retomada.
 */
public final class JukeboxAudioController {

    private static final int SKIP_CHUNK_BYTES = 256 * 1024;

    /**
     * Instances are matched by reference, not equals; entries leave on unpause, forget, clear, or
     * when tick finds no channel.
     */
    private static final Set<SoundInstance> PAUSED = Collections.newSetFromMap(new IdentityHashMap<>());

    private JukeboxAudioController() {
    }

    /**
     * Paused payloads pause a live sound unless a restart is asked, and otherwise stop it.
     * Unpaused payloads resume a live paused sound. A new start happens when the sound is not
     * active or restart is set, at ticks/20 seconds (e.g. 600 ticks gives 30.0 s).
     */
    public static void handle(JukeboxSyncPayload payload, Minecraft minecraft) {
        ClientLevel level = minecraft.level;
        if (level == null) {
            return;
        }

        LevelEventHandlerAccessor handler = (LevelEventHandlerAccessor) ((ClientLevelAccessor) level).nerd$getLevelEventHandler();
        BlockPos pos = payload.pos().immutable();
        SoundInstance current = handler.nerd$getPlayingJukeboxSongs().get(pos);
        boolean active = current != null && minecraft.getSoundManager().isActive(current);

        if (payload.paused()) {
            if (active && !payload.restart()) {
                pause(minecraft, current);
            } else {
                stop(minecraft, level, handler, pos);
            }
            return;
        }

        if (active && !payload.restart()) {
            if (PAUSED.contains(current)) {
                unpause(minecraft, current);
            }
            return;
        }

        start(minecraft, level, handler, pos, payload.song(), payload.ticks() / 20.0F);
    }

    private static void start(
            Minecraft minecraft,
            ClientLevel level,
            LevelEventHandlerAccessor handler,
            BlockPos pos,
            Holder<JukeboxSong> songHolder,
            float offsetSeconds
    ) {
        // Clears any sound already at this position first, so a restart never leaves two songs
        // overlapping.
        stop(minecraft, level, handler, pos);

        JukeboxSong song = songHolder.value();
        SoundInstance instance = new SeekableJukeboxSoundInstance(song.soundEvent().value(), Vec3.atCenterOf(pos), offsetSeconds);
        handler.nerd$getPlayingJukeboxSongs().put(pos, instance);
        minecraft.getSoundManager().play(instance);
        minecraft.gui.hud.setNowPlaying(song.description());
        handler.nerd$notifyNearbyEntities(level, pos, true);
    }

    private static void stop(Minecraft minecraft, ClientLevel level, LevelEventHandlerAccessor handler, BlockPos pos) {
        // forget runs before stopping, so the instance leaves PAUSED and, if seekable, is
        // cancelled and its stream returns no more data.
        SoundInstance old = handler.nerd$getPlayingJukeboxSongs().remove(pos);
        if (old != null) {
            forget(old);
            minecraft.getSoundManager().stop(old);
        }
        handler.nerd$notifyNearbyEntities(level, pos, false);
    }

    private static void pause(Minecraft minecraft, SoundInstance instance) {
        // Added before touching the channel: if the channel does not exist yet, onChannel does
        // nothing and tick still pauses it later.
        PAUSED.add(instance);
        onChannel(minecraft, instance, Channel::pause);
    }

    private static void unpause(Minecraft minecraft, SoundInstance instance) {
        PAUSED.remove(instance);
        onChannel(minecraft, instance, Channel::unpause);
    }

    /**
     * Reaplica a pausa aos canais de todas as instâncias pausadas.
     */
    public static void reapplyPauses() {
        Minecraft minecraft = Minecraft.getInstance();
        for (SoundInstance instance : PAUSED) {
            onChannel(minecraft, instance, Channel::pause);
        }
    }

    /**
     * Pruning first guarantees every remaining instance has a channel, so channels.get below is
     * never null; only channels that are playing get paused again.
     */
    public static void tick(Minecraft minecraft) {
        if (PAUSED.isEmpty()) {
            return;
        }

        Map<SoundInstance, ChannelAccess.ChannelHandle> channels = channels(minecraft);
        PAUSED.removeIf(instance -> !channels.containsKey(instance));
        for (SoundInstance instance : PAUSED) {
            channels.get(instance).execute(channel -> {
                if (channel.playing()) {
                    channel.pause();
                }
            });
        }
    }

    /**
     * Null is ignored; a seekable instance is also cancelled so its stream stops delivering.
     */
    public static void forget(@Nullable SoundInstance instance) {
        if (instance != null) {
            PAUSED.remove(instance);
            if (instance instanceof SeekableJukeboxSoundInstance seekable) {
                seekable.cancel();
            }
        }
    }

    public static void clear() {
        PAUSED.clear();
    }

    private static void onChannel(Minecraft minecraft, SoundInstance instance, Consumer<Channel> action) {
        ChannelAccess.ChannelHandle handle = channels(minecraft).get(instance);
        if (handle != null) {
            handle.execute(action);
        }
    }

    /**
     * Reads the sound engine's instance-to-channel map through accessor mixins; a missing entry
     * means the sound has no channel.
     */
    private static Map<SoundInstance, ChannelAccess.ChannelHandle> channels(Minecraft minecraft) {
        SoundEngine engine = ((SoundManagerAccessor) minecraft.getSoundManager()).nerd$getSoundEngine();
        return ((SoundEngineAccessor) engine).nerd$getInstanceToChannel();
    }

    /**
     * Avança o stream até o offset inicial da instância; sem isso a música
     * começaria sempre do segundo zero.
     */
    public static AudioStream prepareStream(AudioStream stream, SeekableJukeboxSoundInstance owner) {
        try {
            AudioFormat format = stream.getFormat();
            // Bytes to skip are seconds times sample rate times frame size. For example, 30 s at
            // 44100 Hz with 4-byte frames is 1,323,000 frames times 4, or 5,292,000 bytes; the max
            // guards frame sizes below one.
            long remaining = (long) (owner.getStartOffsetSeconds() * format.getSampleRate()) * Math.max(1, format.getFrameSize());
            while (remaining > 0 && !owner.isCancelled()) {
                // For that example the loop needs at least 21 reads of at most 262144 bytes each;
                // cancellation ends it early.
                ByteBuffer chunk = stream.read((int) Math.min(remaining, SKIP_CHUNK_BYTES));
                if (chunk == null || !chunk.hasRemaining()) {
                    break;
                }
                // Subtracts what was actually returned, which may be less than asked.
                remaining -= chunk.remaining();
            }
        } catch (IOException e) {
            NerdSJukeboxMod.LOGGER.warn("Falha ao avançar o áudio da jukebox", e);
        }
        return new CancellableAudioStream(stream, owner);
    }
}
