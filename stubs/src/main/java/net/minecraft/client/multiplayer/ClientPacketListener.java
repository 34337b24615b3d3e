// Stand-in for Minecraft's client side of the connection.
package net.minecraft.client.multiplayer;

import net.fabricmc.fabric.api.client.networking.v1.*;
import net.fabricmc.fabric.api.menu.v1.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.common.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.inventory.*;

public class ClientPacketListener {
    private final Minecraft minecraft;

    public ClientPacketListener(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /**
     * Each packet is handled at once on the caller's thread, whereas Minecraft first moves packet
     * handling onto the client thread.
     */
    public void handle(Packet<?> packet) {
        AbstractContainerMenu menu = this.minecraft.player.containerMenu;
        switch (packet) {
            case ClientboundLevelEventPacket event -> this.minecraft.level.levelEvent(event.type(), event.pos(), event.data());
            case ClientboundCustomPayloadPacket custom -> this.receive(custom.payload());
            case ClientboundOpenScreenPacket open -> this.openScreen(open);
            case ClientboundContainerSetContentPacket content when menu != null && menu.containerId == content.containerId() -> {
                // Only the slot items are set here; Minecraft's handler also updates the carried
                // stack and the menu's state id.
                for (int i = 0; i < content.items().size(); i++) {
                    menu.slots.get(i).set(content.items().get(i));
                }
            }
            case ClientboundContainerSetDataPacket data when menu != null && menu.containerId == data.containerId() -> menu.setData(data.id(), data.value());
            case ClientboundContainerClosePacket close -> {
                this.minecraft.player.containerMenu = null;
                this.minecraft.setScreen(null);
            }
            default -> {
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends CustomPacketPayload> void receive(T payload) {
        var handler = (ClientPlayNetworking.PlayPayloadHandler<T>) ClientPlayNetworking.RECEIVERS.get(payload.type().id());
        handler.receive(payload, () -> this.minecraft);
    }

    @SuppressWarnings("unchecked")
    private <D> void openScreen(ClientboundOpenScreenPacket packet) {
        var type = (ExtendedMenuType<AbstractContainerMenu, D>) packet.type();
        AbstractContainerMenu menu = type.create(packet.containerId(), this.minecraft.player.getInventory(), type.getStreamCodec().decode(packet.data()));
        this.minecraft.player.containerMenu = menu;
        this.minecraft.setScreen(MenuScreens.getConstructor(type).create(menu, this.minecraft.player.getInventory(), packet.title()));
    }
}
