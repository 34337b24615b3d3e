// Stand-in for Minecraft's close-menu packet.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.*;

public record ClientboundContainerClosePacket(int containerId) implements Packet<Object> {
}
