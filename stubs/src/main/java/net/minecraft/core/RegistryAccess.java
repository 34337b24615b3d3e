// Stand-in for Minecraft's access to a world's registries.
package net.minecraft.core;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class RegistryAccess {
    public static final RegistryAccess INSTANCE = new RegistryAccess();

    private RegistryAccess() {
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> lookupOrThrow(ResourceKey<Registry<E>> key) {
        // Only the jukebox song registry exists here; other keys throw.
        if (!key.equals(Registries.JUKEBOX_SONG)) {
            throw new IllegalStateException("Missing registry " + key.location());
        }
        return (Registry<E>) BuiltInRegistries.JUKEBOX_SONG;
    }
}
