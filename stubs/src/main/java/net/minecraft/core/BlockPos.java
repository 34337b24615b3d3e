// Stand-in for Minecraft's block position.
package net.minecraft.core;

import io.netty.buffer.*;
import net.minecraft.network.codec.*;

public record BlockPos(int x, int y, int z) {
    /**
     * Writes three ints; Minecraft packs a position into one long.
     */
    public static final StreamCodec<ByteBuf, BlockPos> STREAM_CODEC = StreamCodec.of(
            (buf, pos) -> buf.writeInt(pos.x).writeInt(pos.y).writeInt(pos.z),
            buf -> new BlockPos(buf.readInt(), buf.readInt(), buf.readInt()));

    public BlockPos immutable() {
        return this;
    }
}
