package com.sellalia.access;

import net.minecraft.core.Holder;
import net.minecraft.world.item.JukeboxSong;

import org.jspecify.annotations.Nullable;

/**
 * Acesso ao estado do tocador de músicas do jukebox: pausa, ticks tocados e a
 * música atual.
 */
public interface NerdSongPlayer {

    boolean nerd$isPaused();

    void nerd$setPaused(boolean paused);

    long nerd$getTicks();

    void nerd$setTicks(long ticks);

    /**
     * May return null, so callers must check it before reading the song.
     */
    @Nullable
    Holder<JukeboxSong> nerd$getSongHolder();
}
