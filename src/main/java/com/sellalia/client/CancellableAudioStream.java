/*
 * Wraps an AudioStream and stops handing out data once its SeekableJukeboxSoundInstance is
 * cancelled, passing format and close straight through.
 */
package com.sellalia.client;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.sound.sampled.AudioFormat;

import net.minecraft.client.sounds.AudioStream;

import org.jspecify.annotations.Nullable;

/**
 * Encapsulador fino que para de entregar dados quando a instância de som dona
 * foi cancelada.
 */
public class CancellableAudioStream implements AudioStream {

    private final AudioStream delegate;
    private final SeekableJukeboxSoundInstance owner;

    public CancellableAudioStream(AudioStream delegate, SeekableJukeboxSoundInstance owner) {
        this.delegate = delegate;
        this.owner = owner;
    }

    @Override
    public AudioFormat getFormat() {
        return delegate.getFormat();
    }

    @Override
    public @Nullable ByteBuffer read(int expectedSize) throws IOException {
        // Returning null reports end of stream, so a cancelled song stops being fed even while its
        // channel lives.
        return owner.isCancelled() ? null : delegate.read(expectedSize);
    }

    @Override
    public void close() throws IOException {
        // Close always reaches the delegate, cancelled or not.
        delegate.close();
    }
}
