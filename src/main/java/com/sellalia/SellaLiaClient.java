/*
 * Wires the client side: it binds the menu type to SellaLiaScreen and replaces serverHasMod with a
 * check of whether the server accepts the presence payload. It routes sync payloads, end-of-tick
 * events and disconnects into JukeboxAudioController, whose paused set is cleared on leaving a
 * server.
 */
package com.sellalia;

import com.sellalia.client.JukeboxAudioController;
import com.sellalia.client.SellaLiaScreen;
import com.sellalia.network.JukeboxSyncPayload;
import com.sellalia.network.NerdPresencePayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.screens.MenuScreens;

public class SellaLiaClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        MenuScreens.register(NerdSJukeboxMod.JUKEBOX_MENU, SellaLiaScreen::new);

        // O servidor tem o mod quando aceita o payload de presença.
        NerdSJukeboxMod.serverHasMod = () -> ClientPlayNetworking.canSend(NerdPresencePayload.TYPE);

        // Reproduz as músicas enviadas pelo servidor.
        ClientPlayNetworking.registerGlobalReceiver(
                JukeboxSyncPayload.TYPE,
                (payload, context) -> JukeboxAudioController.handle(payload, context.client()));

        // Mantém pausados os canais das músicas em pausa.
        ClientTickEvents.END_CLIENT_TICK.register(JukeboxAudioController::tick);

        // client.execute runs the clear on the client thread, the same thread as the tick handler
        // that walks the paused set.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) ->
                client.execute(JukeboxAudioController::clear));
    }
}
