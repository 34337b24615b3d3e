// Stand-in for Minecraft's component that makes an item playable in a jukebox.
package net.minecraft.world.item;

import net.minecraft.core.*;

public record JukeboxPlayable(Holder<JukeboxSong> song) {
}
