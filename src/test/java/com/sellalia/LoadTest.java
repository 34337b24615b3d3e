/*
 * Checks that starting a fresh game through PlayerTest ran the mod's setup. It verifies that the
 * jukebox menu type and its screen factory are registered, that both payload types and their
 * receivers exist, and that each mixin is present on the object it targets. A missing registration
 * or an unapplied mixin fails one assertion instead of surfacing later in play.
 */
package com.sellalia;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sellalia.access.NerdSongPlayer;
import com.sellalia.mixin.JukeboxBlockEntityAccessor;
import com.sellalia.mixin.client.ClientLevelAccessor;
import com.sellalia.mixin.client.LevelEventHandlerAccessor;
import com.sellalia.mixin.client.SoundEngineAccessor;
import com.sellalia.mixin.client.SoundManagerAccessor;
import com.sellalia.network.JukeboxSyncPayload;
import com.sellalia.network.NerdPresencePayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.BuiltInRegistries;

import org.junit.jupiter.api.Test;

/** J1: the game's start loads the mod: its registrations, and every mixin of its config. */
class LoadTest extends PlayerTest {

    @Test
    void theGameStartRegistersTheModAndAppliesItsMixins() {
        // assertSame rather than assertEquals: the registry must give back the very menu type the
        // mod holds, so another instance under the same id would fail.
        assertSame(NerdSJukeboxMod.JUKEBOX_MENU, BuiltInRegistries.MENU.getValue(NerdSJukeboxMod.id("jukebox")));
        assertNotNull(MenuScreens.getConstructor(NerdSJukeboxMod.JUKEBOX_MENU));
        // A payload type registered twice is refused, so both are there.
        assertThrows(IllegalArgumentException.class, () -> PayloadTypeRegistry.clientboundPlay().register(JukeboxSyncPayload.TYPE, JukeboxSyncPayload.CODEC));
        assertThrows(IllegalArgumentException.class, () -> PayloadTypeRegistry.serverboundPlay().register(NerdPresencePayload.TYPE, NerdPresencePayload.CODEC));
        // The receiver maps are keyed by the payload's identifier, so the lookup uses TYPE.id()
        // and not the type; the server receives presence and the client receives sync.
        assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(NerdPresencePayload.TYPE.id()));
        assertTrue(ClientPlayNetworking.RECEIVERS.containsKey(JukeboxSyncPayload.TYPE.id()));

        // Each instanceof stands for one mixin: the object implements the interface only when that
        // mixin was applied to its class.
        assertTrue(this.game.jukebox().getSongPlayer() instanceof NerdSongPlayer);
        assertTrue(this.game.jukebox() instanceof JukeboxBlockEntityAccessor);
        // && stops before the pattern-bound cast is used, so a level without the accessor fails
        // the assertion rather than throwing.
        assertTrue(this.game.minecraft.level instanceof ClientLevelAccessor level
                && level.nerd$getLevelEventHandler() instanceof LevelEventHandlerAccessor);
        assertTrue(this.game.minecraft.getSoundManager() instanceof SoundManagerAccessor sounds
                && sounds.nerd$getSoundEngine() instanceof SoundEngineAccessor);
    }
}
