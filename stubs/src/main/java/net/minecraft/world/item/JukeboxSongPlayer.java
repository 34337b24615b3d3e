// Stand-in for Minecraft's jukebox song player.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import org.jspecify.annotations.*;

public class JukeboxSongPlayer {
    private static final int LEVEL_EVENT_PLAY = 1010;
    private static final int LEVEL_EVENT_STOP = 1011;
    private long ticksSinceSongStarted;
    private @Nullable Holder<JukeboxSong> song;
    private final Runnable onSongChanged;
    private final BlockPos blockPos;

    public JukeboxSongPlayer(Runnable onSongChanged, BlockPos blockPos) {
        this.onSongChanged = onSongChanged;
        this.blockPos = blockPos;
    }

    public boolean isPlaying() {
        return this.song != null;
    }

    public @Nullable Holder<JukeboxSong> getSong() {
        return this.song;
    }

    public long getTicksSinceSongStarted() {
        return this.ticksSinceSongStarted;
    }

    public void setSongWithoutPlaying(Holder<JukeboxSong> song, long ticks) {
        this.song = song;
        this.ticksSinceSongStarted = ticks;
    }

    public void play(Level level, Holder<JukeboxSong> song) {
        this.song = song;
        this.ticksSinceSongStarted = 0L;
        level.levelEvent(LEVEL_EVENT_PLAY, this.blockPos, level.registryAccess().lookupOrThrow(Registries.JUKEBOX_SONG).getId(song.value()));
        this.onSongChanged.run();
    }

    /**
     * The state is ignored here; Minecraft passes it to the game event for a stopped song.
     */
    public void stop(Level level, @Nullable BlockState state) {
        if (this.song != null) {
            this.song = null;
            this.ticksSinceSongStarted = 0L;
            level.levelEvent(LEVEL_EVENT_STOP, this.blockPos, 0);
            this.onSongChanged.run();
        }
    }

    /**
     * Only counts ticks and stops a finished song; Minecraft also emits a playing game event and
     * music particles.
     */
    public void tick(Level level, @Nullable BlockState state) {
        if (this.song != null) {
            if (this.song.value().hasFinished(this.ticksSinceSongStarted)) {
                this.stop(level, state);
            } else {
                this.ticksSinceSongStarted++;
            }
        }
    }
}
