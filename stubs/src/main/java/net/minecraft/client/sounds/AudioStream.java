// Stand-in for Minecraft's decoded audio stream.
package net.minecraft.client.sounds;

import java.io.*;
import java.nio.*;
import javax.sound.sampled.*;

import org.jspecify.annotations.*;

public interface AudioStream extends Closeable {
    AudioFormat getFormat();

    @Nullable ByteBuffer read(int expectedSize) throws IOException;
}
