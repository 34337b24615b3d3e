// Stand-in for Minecraft's basic stream codecs.
package net.minecraft.network.codec;

import io.netty.buffer.*;

public final class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of((buf, value) -> buf.writeBoolean(value), ByteBuf::readBoolean);
    public static final StreamCodec<ByteBuf, Long> VAR_LONG = StreamCodec.of((buf, value) -> {
        long rest = value;
        while ((rest & ~0x7FL) != 0) {
            buf.writeByte((int) (rest & 0x7F) | 0x80);
            rest >>>= 7;
        }
        buf.writeByte((int) rest);
    }, buf -> {
        long value = 0;
        int shift = 0;
        byte b;
        // Unlike Minecraft, an overlong VarLong past ten bytes is not rejected.
        do {
            b = buf.readByte();
            value |= (long) (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    });

    private ByteBufCodecs() {
    }
}
