// Stand-in for Minecraft's data component types.
package net.minecraft.core.component;

import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

public final class DataComponents {
    /**
     * Bare keys, unregistered and without codecs, unlike Minecraft's.
     */
    public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>();
    public static final DataComponentType<JukeboxPlayable> JUKEBOX_PLAYABLE = new DataComponentType<>();

    private DataComponents() {
    }
}
