// Stand-in for Minecraft's menu content packet.
package net.minecraft.network.protocol.game;

import java.util.*;

import net.minecraft.network.protocol.*;
import net.minecraft.world.item.*;

public record ClientboundContainerSetContentPacket(int containerId, List<ItemStack> items) implements Packet<Object> {
}
