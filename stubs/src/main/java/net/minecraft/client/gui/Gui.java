// Stand-in for Minecraft's in-game GUI.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;
import org.jspecify.annotations.*;

public class Gui {
    public final Hud hud = new Hud();

    public static class Hud {
        public @Nullable Component nowPlaying;

        public void setNowPlaying(Component description) {
            this.nowPlaying = description;
        }
    }
}
