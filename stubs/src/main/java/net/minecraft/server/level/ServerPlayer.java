// Stand-in for Minecraft's server player.
package net.minecraft.server.level;

import java.util.*;

import net.fabricmc.fabric.api.menu.v1.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.network.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import org.jspecify.annotations.*;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl connection;
    private int containerCounter;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        if (provider == null) {
            return OptionalInt.empty();
        }
        if (this.containerMenu != null) {
            this.closeContainer();
        }
        this.containerCounter = this.containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(this.containerCounter, this.getInventory(), this);
        RegistryFriendlyByteBuf data = new RegistryFriendlyByteBuf(this.level().registryAccess());
        if (provider instanceof ExtendedMenuProvider<?> extended) {
            this.writeOpeningData(extended, menu, data);
        }
        this.connection.send(new ClientboundOpenScreenPacket(menu.containerId, menu.getType(), provider.getDisplayName(), data));
        this.containerMenu = menu;
        menu.setSynchronizer(this.connection::send);
        menu.broadcastChanges();
        return OptionalInt.of(menu.containerId);
    }

    @SuppressWarnings("unchecked")
    private <D> void writeOpeningData(ExtendedMenuProvider<D> provider, AbstractContainerMenu menu, RegistryFriendlyByteBuf data) {
        ((ExtendedMenuType<?, D>) menu.getType()).getStreamCodec().encode(data, provider.getScreenOpeningData(this));
    }

    /**
     * Sets the menu to null without calling its removed hook; Minecraft falls back to the
     * inventory menu.
     */
    public void closeContainer() {
        if (this.containerMenu != null) {
            this.connection.send(new ClientboundContainerClosePacket(this.containerMenu.containerId));
            this.containerMenu = null;
        }
    }

    public void tick() {
        if (this.containerMenu != null && !this.containerMenu.stillValid(this)) {
            this.closeContainer();
        } else if (this.containerMenu != null) {
            this.containerMenu.broadcastChanges();
        }
    }
}
