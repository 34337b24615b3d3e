// Stand-in for Minecraft's packet buffer that knows the world's registries.
package net.minecraft.network;

import io.netty.buffer.*;
import net.minecraft.core.*;

public class RegistryFriendlyByteBuf extends UnpooledHeapByteBuf {
    private final RegistryAccess registryAccess;

    /**
     * Owns a heap buffer; Minecraft's wraps a given ByteBuf.
     */
    public RegistryFriendlyByteBuf(RegistryAccess registryAccess) {
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
        this.registryAccess = registryAccess;
    }

    public RegistryAccess registryAccess() {
        return this.registryAccess;
    }
}
