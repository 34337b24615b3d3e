// Stand-in for the game's OpenAL channel; the stand-in's samples tell where it is.
package com.mojang.blaze3d.audio;

import java.io.*;
import java.nio.*;

import net.minecraft.client.sounds.*;

public class Channel {
    private AudioStream stream;
    private boolean playing;
    private boolean stopped;
    private double seconds;

    public void attachBufferStream(AudioStream stream) {
        this.stream = stream;
        this.pump();
    }

    public void play() {
        this.playing = !this.stopped;
    }

    public void pause() {
        this.playing = false;
    }

    public void unpause() {
        this.play();
    }

    public void stop() {
        this.playing = false;
        this.stopped = true;
    }

    public boolean playing() {
        return this.playing;
    }

    public boolean stopped() {
        return this.stopped;
    }

    public double seconds() {
        return this.seconds;
    }

    public void updateStream() {
        if (this.playing) {
            this.pump();
        }
    }

    /**
     * Each pump reads one tick of audio and takes its position from the last sample, while the
     * game's channel keeps OpenAL buffers queued.
     */
    private void pump() {
        try {
            ByteBuffer chunk = this.stream.read((int) (this.stream.getFormat().getSampleRate() / 20) * this.stream.getFormat().getFrameSize());
            if (chunk == null || !chunk.hasRemaining()) {
                this.stop();
            } else {
                this.seconds = chunk.order(ByteOrder.LITTLE_ENDIAN).getShort(chunk.limit() - 2) / 20.0;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
