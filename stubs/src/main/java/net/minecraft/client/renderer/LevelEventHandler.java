// Stand-in for Minecraft's client level event handler.
package net.minecraft.client.renderer;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class LevelEventHandler {
    private final Minecraft minecraft;
    private final ClientLevel level;
    private final Map<BlockPos, SoundInstance> playingJukeboxSongs = new HashMap<>();

    public LevelEventHandler(Minecraft minecraft, ClientLevel level) {
        this.minecraft = minecraft;
        this.level = level;
    }

    /**
     * Only jukebox start and stop are handled; Minecraft's handler acts on many more event types.
     */
    public void levelEvent(int type, BlockPos pos, int data) {
        if (type == 1010) {
            JukeboxSong song = this.level.registryAccess().lookupOrThrow(Registries.JUKEBOX_SONG).byId(data);
            if (song != null) {
                this.playJukeboxSong(song, pos);
            }
        } else if (type == 1011) {
            this.stopJukeboxSong(pos);
        }
    }

    private void playJukeboxSong(JukeboxSong song, BlockPos pos) {
        this.stopJukeboxSong(pos);
        SoundInstance sound = SimpleSoundInstance.forJukeboxSong(song.soundEvent().value(), Vec3.atCenterOf(pos));
        this.playingJukeboxSongs.put(pos, sound);
        this.minecraft.getSoundManager().play(sound);
        this.minecraft.gui.hud.setNowPlaying(song.description());
        this.notifyNearbyEntities(this.level, pos, true);
    }

    private void stopJukeboxSong(BlockPos pos) {
        SoundInstance sound = this.playingJukeboxSongs.remove(pos);
        if (sound != null) {
            this.minecraft.getSoundManager().stop(sound);
        }
        this.notifyNearbyEntities(this.level, pos, false);
    }

    /**
     * Flags players only, within a three-block sphere; Minecraft flags all living entities in a
     * three-block box.
     */
    private void notifyNearbyEntities(Level level, BlockPos pos, boolean playing) {
        for (Player player : level.players()) {
            if (player.position.distanceTo(Vec3.atCenterOf(pos)) <= 3.0) {
                player.recordPlayingNearby = playing;
            }
        }
    }
}
