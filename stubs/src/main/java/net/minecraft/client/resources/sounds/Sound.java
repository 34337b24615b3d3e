// Stand-in for Minecraft's sound definition.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.*;

public class Sound {
    private final Identifier path;

    public Sound(Identifier path) {
        this.path = path;
    }

    /**
     * Returns the identifier as given, unlike Minecraft's file path.
     */
    public Identifier getPath() {
        return this.path;
    }
}
