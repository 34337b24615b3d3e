/*
 * Marker payload with no fields, sent under the mod's presence id.
 */
package com.sellalia.network;

import com.sellalia.NerdSJukeboxMod;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record NerdPresencePayload() implements CustomPacketPayload {
    public static final NerdPresencePayload INSTANCE = new NerdPresencePayload();
    public static final Type<NerdPresencePayload> TYPE = new Type<>(NerdSJukeboxMod.id("presence"));
    /**
     * The unit codec writes no bytes and decodes to the shared INSTANCE, so every decoded presence
     * payload is that same object.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, NerdPresencePayload> CODEC =
            StreamCodec.unit(INSTANCE);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
