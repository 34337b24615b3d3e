/*
 * Drives the jukebox through its menu and checks the server controller's state and song clock in
 * ticks, the client menu's copy of them, and the level event packets that a client without the mod
 * receives. The helpers read state and ticks from JukeboxController for the test's jukebox, and
 * the client menu from the player's open container. At 20 ticks a second, the 185 s cat song is
 * 3700 ticks.
 */
package com.sellalia.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sellalia.PlayerTest;
import com.sellalia.client.SellaLiaScreen;
import com.sellalia.network.NerdPresencePayload;
import com.sellalia.server.JukeboxController;
import com.sellalia.server.JukeboxController.State;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.main.Main;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** The jukebox menu and its controls, server side and for clients without the mod. */
class JukeboxMenuTest extends PlayerTest {

    private State state() {
        return JukeboxController.getState(this.game.jukebox());
    }

    private long ticks() {
        return JukeboxController.getTicks(this.game.jukebox());
    }

    private SellaLiaMenu clientMenu() {
        return (SellaLiaMenu) this.game.minecraft.player.containerMenu;
    }

    /**
     * Casts every recorded vanilla packet to a level event packet; in the traces below, play gives
     * 1010 and pause or stop gives 1011.
     */
    private List<Integer> vanillaEvents() {
        return this.game.vanillaPackets.stream().map(packet -> ((ClientboundLevelEventPacket) packet).type()).toList();
    }

    /** A cat disc shift-clicked from the hotbar into the open menu. */
    private void load() {
        run("give music_disc_cat", "use sneak", "click 82 198 shift");
    }

    @Test
    void sneakUseOpensTheMenuOfThatJukeboxUnderItsName() {
        // With no custom name, the screen takes the default title "Jukebox".
        assertEquals("Client SUCCESS, server SUCCESS; screen \"Jukebox\" open", run("use sneak"));
        run("name Nerd Box", "use sneak");
        assertInstanceOf(SellaLiaScreen.class, this.game.minecraft.screen);
        assertEquals("Nerd Box", this.game.minecraft.screen.getTitle().getString());
        assertEquals(Main.JUKEBOX_POS, clientMenu().getPos());
    }

    @Test
    void otherUsesPassToTheVanillaJukebox() {
        run("hold music_disc_cat");
        // Plain use with a disc in hand is left to vanilla, which inserts and starts the disc.
        assertEquals("Client PASS, server PASS", run("use"));
        assertEquals(State.PLAYING, state());
        assertEquals("Client PASS, server PASS", run("use sneak other"));
        run("gamemode spectator");
        // A spectator's sneak-use passes too, so no menu opens.
        assertEquals("Client PASS, server PASS", run("use sneak"));
        run("gamemode survival");
        // A server without the mod does not accept the presence channel.
        var presence = ServerPlayNetworking.RECEIVERS.remove(NerdPresencePayload.TYPE.id());
        try {
            // With the receiver gone, the stub's ClientPlayNetworking.canSend is false for
            // presence and the client passes; the static map is shared by every test, so finally
            // puts it back.
            assertTrue(run("use sneak").startsWith("Client PASS"));
        } finally {
            ServerPlayNetworking.RECEIVERS.put(NerdPresencePayload.TYPE.id(), presence);
        }
    }

    @Test
    void theDiscSlotTakesOnlyPlayableDiscsWithoutPlayingThem() {
        // A disc placed by an ordinary click from the cursor goes in but does not start: the
        // jukebox is PAUSED at tick 0.
        run("give music_disc_cat", "use sneak", "click 82 198", "click 130 62", "tick");
        assertEquals(State.PAUSED, state());
        assertEquals(0, ticks());
        run("click 130 62 shift");
        assertEquals(State.EMPTY, state());
        assertEquals("[8: 1 music_disc_cat]", this.game.player.getInventory().toString());
        // The slot refuses diamonds, so after the click they stay on the cursor.
        run("give diamond 5", "click 82 198 shift", "click 82 198", "click 130 62");
        assertEquals(State.EMPTY, state());
        assertEquals("5 diamond", this.game.player.containerMenu.getCarried().toString());
        // Moving 20 blocks away closes the screen.
        run("move 20 64 0", "tick");
        assertNull(this.game.minecraft.screen);
    }

    @Test
    void playPauseAndResumeDriveTheSongClock() {
        load();
        run("vanilla", "click 114 112", "tick 20");
        assertEquals(State.PLAYING, state());
        assertEquals(20, ticks());
        // While paused the clock holds at 20 ticks; resuming adds 5 more for 25.
        run("click 138 112", "tick 20");
        assertEquals(State.PAUSED, state());
        assertEquals(20, ticks());
        assertFalse(this.game.jukebox().getSongPlayer().isPlaying());
        run("click 114 112", "tick 5");
        assertEquals(25, ticks());
        assertEquals(List.of(1010, 1011, 1010), vanillaEvents());
        assertTrue(run("status").contains("music_disc.cat (RECORDS)"));
    }

    @Test
    void rewindForwardAndTheBarMoveTheClockWithinTheSong() {
        load();
        // Forward is 200 ticks, 10 s.
        run("vanilla", "click 182 112");
        assertEquals(200, ticks());
        // Three rewinds from 200 end at 0, not below it.
        run("click 164 112", "click 164 112", "click 164 112");
        assertEquals(0, ticks());
        // A drag past the bar's right end clamps to the last tick, 3699 of 3700, and the seek
        // leaves the song paused.
        run("press 100 85", "drag 300 85", "release 300 85");
        assertEquals(3699, ticks());
        assertEquals(State.PAUSED, state());
        // A restart past tick 0 while playing means nothing to a client without the mod.
        run("click 114 112", "press 120 85", "release 120 85");
        // x 120 is a quarter of the bar: 3700 / 4 = 925.
        assertEquals(925, ticks());
        // The forward, the three rewinds and the bar seek while paused each give 1011, play gives
        // 1010, and the restart while playing gives nothing.
        assertEquals(List.of(1011, 1011, 1011, 1011, 1011, 1010), vanillaEvents());
    }

    @Test
    void seekingADiscNotYetLoadedCuesItPaused() {
        // Pigstep has ended after 3001 ticks, so the jukebox is back to READY when the menu opens.
        run("hold music_disc_pigstep", "use", "tick 3001", "use sneak");
        assertEquals(State.READY, state());
        run("press 160 85", "release 160 85");
        assertEquals(State.PAUSED, state());
        // The half-way seek lands at 1490 ticks, half the song's 2980, and cues the disc paused
        // instead of playing it.
        assertEquals(1490, ticks());
    }

    @Test
    void stopEjectsTheDiscAndEveryClientStops() {
        load();
        // Play then stop gives 1010 then 1011, and the disc drops as an item.
        run("vanilla", "click 114 112", "tick", "click 208 112");
        assertEquals(State.EMPTY, state());
        assertEquals("[1 music_disc_cat]", this.game.level.droppedItems.toString());
        assertEquals(List.of(1010, 1011), vanillaEvents());
        assertFalse(run("status").contains("music_disc.cat (RECORDS)"));
    }

    @Test
    void ticksOver65535ReachTheClientMenuWhole() {
        // A 4000 s disc is 80000 ticks; releasing at x 230 is (230 - 80) / 160 = 0.9375 of it,
        // that is 75000, more than an unsigned short can hold.
        Items.disc("long", 4000.0F);
        run("give music_disc_long", "use sneak", "click 82 198 shift", "press 100 85", "release 230 85", "tick");
        assertEquals(75000, ticks());
        assertEquals(75000, clientMenu().getTicks());
        assertEquals(80000, clientMenu().getLengthTicks());
        assertEquals(State.PAUSED, clientMenu().getState());
    }

    @Test
    void aPauseSurvivesASaveAndAButtonOnTheRemovedJukeboxDoesNothing() {
        load();
        // After the save, the play click in the menu that is still open leaves the pause and its
        // 10 ticks as they were.
        run("click 114 112", "tick 10", "click 138 112", "save", "click 114 112");
        assertEquals(State.PAUSED, state());
        assertEquals(10, ticks());
        // A menu opened again works on the jukebox as it is now, so play takes effect.
        run("use sneak", "click 114 112", "save");
        assertEquals(State.PLAYING, state());
    }
}
