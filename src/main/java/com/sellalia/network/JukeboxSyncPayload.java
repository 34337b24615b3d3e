/*
 * Custom network payload under the mod's jukebox_sync id that carries a jukebox's position, its
 * song, the playback position in ticks, a pause flag and a restart flag.
 */
package com.sellalia.network;

import com.sellalia.NerdSJukeboxMod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.item.JukeboxSong;

public record JukeboxSyncPayload(BlockPos pos, Holder<JukeboxSong> song, long ticks, boolean paused, boolean restart)
        implements CustomPacketPayload {
    public static final Type<JukeboxSyncPayload> TYPE = new Type<>(NerdSJukeboxMod.id("jukebox_sync"));
    /**
     * Fields are written and read in this order: position, song via the registry-aware song codec,
     * ticks as a variable-length long, then paused and restart; both sides must agree on the
     * order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, JukeboxSyncPayload> CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, JukeboxSyncPayload::pos,
            JukeboxSong.STREAM_CODEC, JukeboxSyncPayload::song,
            ByteBufCodecs.VAR_LONG, JukeboxSyncPayload::ticks,
            ByteBufCodecs.BOOL, JukeboxSyncPayload::paused,
            ByteBufCodecs.BOOL, JukeboxSyncPayload::restart,
            JukeboxSyncPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
