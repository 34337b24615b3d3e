// Stand-in for Minecraft's sound library: synthetic PCM, each sample holding its tick.
package net.minecraft.client.sounds;

import java.nio.*;
import java.util.concurrent.*;
import javax.sound.sampled.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import org.jspecify.annotations.*;

public class SoundBufferLibrary {
    public static final AudioFormat FORMAT = new AudioFormat(44100.0F, 16, 1, true, false);

    /**
     * Ignores looping and reads no file: Minecraft streams the sound's file and loops it when
     * asked; here a looping sound ends too.
     */
    public CompletableFuture<AudioStream> getStream(Identifier location, boolean looping) {
        // A song's sound lasts as long as the song; any other sound one second.
        float seconds = 1.0F;
        for (JukeboxSong song : BuiltInRegistries.JUKEBOX_SONG) {
            if (song.soundEvent().value().location().equals(location)) {
                seconds = song.lengthInSeconds();
            }
        }
        return CompletableFuture.completedFuture(new SyntheticStream((long) (seconds * FORMAT.getSampleRate())));
    }

    private static final class SyntheticStream implements AudioStream {
        private final long frames;
        private long position;

        SyntheticStream(long frames) {
            this.frames = frames;
        }

        @Override
        public AudioFormat getFormat() {
            return FORMAT;
        }

        @Override
        public @Nullable ByteBuffer read(int expectedSize) {
            int count = (int) Math.min(expectedSize / FORMAT.getFrameSize(), this.frames - this.position);
            if (count <= 0) {
                return null;
            }
            ByteBuffer buffer = ByteBuffer.allocate(count * FORMAT.getFrameSize()).order(ByteOrder.LITTLE_ENDIAN);
            for (int i = 0; i < count; i++) {
                buffer.putShort((short) ((this.position + i) * 20 / (long) FORMAT.getSampleRate()));
            }
            this.position += count;
            return buffer.flip();
        }

        @Override
        public void close() {
        }
    }
}
