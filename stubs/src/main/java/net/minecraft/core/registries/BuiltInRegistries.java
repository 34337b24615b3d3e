// Stand-in for Minecraft's built-in registries.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public final class BuiltInRegistries {
    public static final Registry<MenuType<?>> MENU = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<JukeboxSong> JUKEBOX_SONG = new Registry<>();

    static {
        // Fills the registries, as the game's bootstrap does.
        Items.bootstrap();
    }

    private BuiltInRegistries() {
    }
}
