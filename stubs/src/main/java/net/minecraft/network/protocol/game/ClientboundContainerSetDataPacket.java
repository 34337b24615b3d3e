// Stand-in for Minecraft's menu data packet.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.*;

public record ClientboundContainerSetDataPacket(int containerId, int id, short value) implements Packet<Object> {
}
