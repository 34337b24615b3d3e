package com.sellalia.client;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.AudioStream;
import net.minecraft.client.sounds.SoundBufferLibrary;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

/**
 * Som da música do jukebox que começa a partir de um offset e pode ser
 * cancelado; o stream passa por {@link JukeboxAudioController#prepareStream}
 * antes de tocar.
 */
public class SeekableJukeboxSoundInstance extends SimpleSoundInstance {

    private final float startOffsetSeconds;
    private volatile boolean cancelled;

    public SeekableJukeboxSoundInstance(SoundEvent soundEvent, Vec3 pos, float startOffsetSeconds) {
        // Same source, volume and attenuation as the vanilla jukebox song, at the block's centre.
        super(soundEvent, SoundSource.RECORDS, 4.0F, 1.0F, SoundInstance.createUnseededRandom(), false, 0,
                SoundInstance.Attenuation.LINEAR, pos.x, pos.y, pos.z);
        this.startOffsetSeconds = startOffsetSeconds;
    }

    public float getStartOffsetSeconds() {
        return startOffsetSeconds;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public CompletableFuture<AudioStream> getStream(SoundBufferLibrary soundBuffers, Sound sound, boolean looping) {
        return super.getStream(soundBuffers, sound, looping).thenApply(stream -> JukeboxAudioController.prepareStream(stream, this));
    }
}
