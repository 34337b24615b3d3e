// Stand-in for Minecraft's registry keys.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class Registries {
    public static final ResourceKey<Registry<JukeboxSong>> JUKEBOX_SONG = new ResourceKey<>(Identifier.withDefaultNamespace("jukebox_song"));

    private Registries() {
    }
}
