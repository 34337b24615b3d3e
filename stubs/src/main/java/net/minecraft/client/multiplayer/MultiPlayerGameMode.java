// Stand-in for Minecraft's client game mode: the client's side of a use or a click, then the server's.
package net.minecraft.client.multiplayer;

import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.core.component.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;

public class MultiPlayerGameMode {
    private final ServerPlayer server;

    public MultiPlayerGameMode(ServerPlayer server) {
        this.server = server;
    }

    // On the server, PASS lets the vanilla jukebox use happen, which a spectator has not: a held disc goes into an empty jukebox, else the disc comes out.
    public String useItemOn(Player player, InteractionHand hand, BlockHitResult hitResult) {
        InteractionResult client = UseBlockCallback.EVENT.invoker().interact(player, player.level(), hand, hitResult);
        InteractionResult server = UseBlockCallback.EVENT.invoker().interact(this.server, this.server.level(), hand, hitResult);
        if (server == InteractionResult.PASS && !this.server.isSpectator() && this.server.level().getBlockEntity(hitResult.getBlockPos()) instanceof JukeboxBlockEntity jukebox) {
            if (!jukebox.getTheItem().isEmpty()) {
                jukebox.popOutTheItem();
            } else if (this.server.getMainHandItem().has(DataComponents.JUKEBOX_PLAYABLE)) {
                jukebox.setTheItem(this.server.getMainHandItem().split(1));
            }
        }
        return "Client " + client + ", server " + server;
    }

    public void handleInventoryButtonClick(int containerId, int buttonId) {
        AbstractContainerMenu menu = this.server.containerMenu;
        if (menu != null && menu.containerId == containerId && menu.stillValid(this.server) && menu.clickMenuButton(this.server, buttonId)) {
            menu.broadcastChanges();
        }
    }

    public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType clickType, Player player) {
        AbstractContainerMenu menu = this.server.containerMenu;
        if (menu != null && menu.containerId == containerId && menu.stillValid(this.server)) {
            menu.clicked(slotId, button, clickType, this.server);
            menu.broadcastChanges();
        }
    }
}
