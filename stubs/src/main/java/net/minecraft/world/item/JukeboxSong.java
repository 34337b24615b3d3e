// Stand-in for Minecraft's jukebox song.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.codec.*;
import net.minecraft.sounds.*;

public record JukeboxSong(Holder<SoundEvent> soundEvent, Component description, float lengthInSeconds, int comparatorOutput) {
    /**
     * Writes the song's registry id as a variable-length long. Minecraft's holder codec writes a
     * VarInt and can also send an unregistered song inline.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Holder<JukeboxSong>> STREAM_CODEC = StreamCodec.of(
            (buf, song) -> ByteBufCodecs.VAR_LONG.encode(buf, (long) songs(buf).getId(song.value())),
            buf -> songs(buf).wrapAsHolder(songs(buf).byId(ByteBufCodecs.VAR_LONG.decode(buf).intValue())));

    private static Registry<JukeboxSong> songs(RegistryFriendlyByteBuf buf) {
        return buf.registryAccess().lookupOrThrow(Registries.JUKEBOX_SONG);
    }

    public int lengthInTicks() {
        return (int) Math.ceil(this.lengthInSeconds * 20.0F);
    }

    public boolean hasFinished(long ticks) {
        return ticks >= this.lengthInTicks() + 20L;
    }

    public static Optional<Holder<JukeboxSong>> fromStack(ItemStack stack) {
        JukeboxPlayable playable = stack.get(DataComponents.JUKEBOX_PLAYABLE);
        return playable == null ? Optional.empty() : Optional.of(playable.song());
    }
}
