// Stand-in for Minecraft's server end of a player's connection.
package net.minecraft.server.network;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.protocol.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;

public class ServerGamePacketListenerImpl {
    private final Consumer<Packet<?>> client;
    private final Set<Identifier> clientChannels;

    public ServerGamePacketListenerImpl(ServerPlayer player, Consumer<Packet<?>> client, Set<Identifier> clientChannels) {
        this.client = client;
        this.clientChannels = clientChannels;
        player.connection = this;
    }

    /**
     * Hands the packet straight to the consumer, with no network or encoding.
     */
    public void send(Packet<?> packet) {
        this.client.accept(packet);
    }

    public boolean acceptsChannel(Identifier channel) {
        return this.clientChannels.contains(channel);
    }
}
