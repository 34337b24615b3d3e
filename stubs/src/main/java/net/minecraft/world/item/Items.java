// Stand-in for Minecraft's items.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;

public final class Items {
    public static final Item MUSIC_DISC_13 = disc("13", 178.0F);
    public static final Item MUSIC_DISC_CAT = disc("cat", 185.0F);
    public static final Item MUSIC_DISC_PIGSTEP = disc("pigstep", 149.0F);
    public static final Item DIAMOND = register("diamond", 64, new DataComponentMap());

    private Items() {
    }

    // Loading this class fills the item and song registries.
    public static void bootstrap() {
    }

    public static Item disc(String song, float lengthInSeconds) {
        Identifier id = Identifier.withDefaultNamespace(song);
        // Every disc here gets comparator output 15; in Minecraft each song has its own value.
        JukeboxSong value = new JukeboxSong(Holder.direct(new SoundEvent(Identifier.withDefaultNamespace("music_disc." + song))),
                Component.translatable("jukebox_song.minecraft." + song), lengthInSeconds, 15);
        Holder<JukeboxSong> holder = BuiltInRegistries.JUKEBOX_SONG.wrapAsHolder(Registry.register(BuiltInRegistries.JUKEBOX_SONG, id, value));
        return register("music_disc_" + song, 1, new DataComponentMap().set(DataComponents.JUKEBOX_PLAYABLE, new JukeboxPlayable(holder)));
    }

    private static Item register(String name, int maxStackSize, DataComponentMap components) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.ITEM, id, new Item(id, maxStackSize, components));
    }
}
