/*
 * Registers the jukebox menu type and the two network payload types, then hooks block use so that
 * sneaking on a jukebox opens SellaLiaMenu instead of the vanilla interaction. On the server,
 * JukeboxMenuProvider builds the menu from the JukeboxBlockEntity and sends the block position as
 * opening data. The client rebuilds its menu from that position through the ExtendedMenuType
 * factory. The shared serverHasMod flag lets a client fall back to vanilla use when the server
 * lacks the mod.
 */
package com.sellalia;

import com.sellalia.menu.SellaLiaMenu;
import com.sellalia.network.JukeboxSyncPayload;
import com.sellalia.network.NerdPresencePayload;

import java.util.function.BooleanSupplier;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.menu.v1.ExtendedMenuProvider;
import net.fabricmc.fabric.api.menu.v1.ExtendedMenuType;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entrypoint principal do Nerd's Jukebox: registra o menu e os payloads, e abre
 * a interface do jukebox quando o jogador usa o bloco agachado.
 */
public class NerdSJukeboxMod implements ModInitializer {

    public static final String MOD_ID = "nerd_jukebox";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Registered during class initialization; this factory serves the client, receiving the
     * BlockPos decoded with BlockPos.STREAM_CODEC from what getScreenOpeningData sent.
     */
    public static final ExtendedMenuType<SellaLiaMenu, BlockPos> JUKEBOX_MENU = Registry.register(
            BuiltInRegistries.MENU,
            id("jukebox"),
            new ExtendedMenuType<>(
                    (containerId, inventory, pos) -> new SellaLiaMenu(containerId, inventory, pos),
                    BlockPos.STREAM_CODEC));

    /**
     * Indica se o servidor tem o mod. O cliente troca por uma checagem do canal
     * de presença; o padrão é ligado.
     */
    public static BooleanSupplier serverHasMod = () -> true;

    @Override
    public void onInitialize() {
        PayloadTypeRegistry.clientboundPlay().register(JukeboxSyncPayload.TYPE, JukeboxSyncPayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(NerdPresencePayload.TYPE, NerdPresencePayload.CODEC);
        // The receiver does nothing with the payload; registering it makes the server advertise
        // the channel, which the client's canSend check in SellaLiaClient relies on.
        ServerPlayNetworking.registerGlobalReceiver(NerdPresencePayload.TYPE, (payload, context) -> {
        });

        // Usar um jukebox agachado abre a interface do mod.
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            // Only sneaking (secondary use) non-spectators are taken over; everything else falls
            // through to vanilla.
            if (player.isSpectator() || !player.isSecondaryUseActive()) {
                return InteractionResult.PASS;
            }

            var pos = hitResult.getBlockPos();
            if (!level.getBlockState(pos).is(Blocks.JUKEBOX)) {
                return InteractionResult.PASS;
            }

            // Only the client consults the flag; on the server the mod is present by definition.
            if (level.isClientSide() && !serverHasMod.getAsBoolean()) {
                // Servidor sem o mod: segue o uso vanilla.
                return InteractionResult.PASS;
            }

            // The menu is opened only on the server and only when a jukebox block entity is
            // present; the client just reports success.
            if (player instanceof ServerPlayer serverPlayer
                    && level.getBlockEntity(pos) instanceof JukeboxBlockEntity jukebox) {
                serverPlayer.openMenu(new JukeboxMenuProvider(jukebox));
            }

            // Returning SUCCESS on both sides stops further handling of this use, so the vanilla
            // jukebox action is skipped.
            return InteractionResult.SUCCESS;
        });

        LOGGER.info("Nerd's Jukebox carregado");
    }

    /**
     * Builds an identifier in the mod's namespace, e.g. id("jukebox") gives nerd_jukebox:jukebox.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    private record JukeboxMenuProvider(JukeboxBlockEntity jukebox) implements ExtendedMenuProvider<BlockPos> {

        @Override
        public BlockPos getScreenOpeningData(ServerPlayer player) {
            return jukebox.getBlockPos();
        }

        @Override
        public Component getDisplayName() {
            // A custom name set on the block entity wins; otherwise the jukebox block's own name
            // is the title.
            Component customName = jukebox.components().get(DataComponents.CUSTOM_NAME);
            return customName != null ? customName : jukebox.getBlockState().getBlock().getName();
        }

        @Override
        public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
            return new SellaLiaMenu(containerId, inventory, jukebox);
        }
    }
}
