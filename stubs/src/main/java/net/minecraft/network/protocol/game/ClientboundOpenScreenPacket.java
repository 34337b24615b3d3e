// Stand-in for Minecraft's open-screen packet, with the extended menu's encoded opening data.
package net.minecraft.network.protocol.game;

import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.*;
import net.minecraft.world.inventory.*;

public record ClientboundOpenScreenPacket(int containerId, MenuType<?> type, Component title, RegistryFriendlyByteBuf data) implements Packet<Object> {
}
