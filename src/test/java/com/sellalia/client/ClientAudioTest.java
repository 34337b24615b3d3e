/*
 * Drives a whole modded client with PlayerTest's commands and reads back what a player would hear
 * and see. The status answer gives the cat sound's position and state, and the drawn frame gives
 * the screen's labels and filled areas. The tests cover playback with pause, forward and bar
 * seeks, the screen's texts and tooltips, pauses kept across the game's own resume, and the stream
 * that JukeboxAudioController prepares for a start offset and a cancel.
 */
package com.sellalia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.audio.Channel;
import com.sellalia.PlayerTest;
import com.sellalia.mixin.client.SoundEngineAccessor;
import com.sellalia.mixin.client.SoundManagerAccessor;

import java.nio.ByteOrder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.gui.GuiGraphicsExtractor.Element;
import net.minecraft.client.main.Main;
import net.minecraft.client.sounds.AudioStream;
import net.minecraft.client.sounds.SoundBufferLibrary;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** The modded client's side, as a player perceives it. */
class ClientAudioTest extends PlayerTest {

    /**
     * Captures text such as "2.00 s, playing"; song() takes only the first match, so it sees one
     * cat sound at most.
     */
    private static final Pattern SONG = Pattern.compile("music_disc.cat \\(RECORDS\\) at ([\\d.]+ s, \\w+)");

    /** Where the cat song is and whether it plays, or null when there is none. */
    private String song() {
        Matcher matcher = SONG.matcher(run("status"));
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * Elements with empty text are fills, so texts() keeps only the labels, in draw order, while
     * filled() looks among the fills for one colour.
     */
    private String texts() {
        return this.game.frame().elements.stream().map(Element::text).filter(text -> !text.isEmpty()).toList().toString();
    }

    private boolean filled(int color) {
        return this.game.frame().elements.stream().anyMatch(element -> element.text().isEmpty() && element.color() == color);
    }

    @Test
    void theSongPlaysPausesResumesAndRestartsAtTheServersTick() {
        // Sneak-use opens the menu, the shift-click moves the disc from the first hotbar slot, and
        // play starts it; 40 ticks at 20 a second is 2.00 s.
        run("give music_disc_cat", "use sneak", "click 82 198 shift", "click 114 112", "tick 40");
        assertEquals("2.00 s, playing", song());
        assertTrue(run("status").contains("Now playing: C418 - cat\nRecord playing nearby: true"));
        run("click 138 112", "tick 10");
        assertEquals("2.00 s, paused", song());
        // Resume continues from the paused point: 2.00 s plus 20 ticks gives 3.00 s, so the 10
        // paused ticks did not count.
        run("click 114 112", "tick 20");
        assertEquals("3.00 s, playing", song());
        // Forward adds 10 s, so 3.00 s becomes 13.00 s.
        run("click 182 112");
        assertEquals("13.00 s, playing", song());
        // The bar runs from x 80 to 240, so x 160 is half way, and half of the 185 s song is 92.50
        // s.
        run("press 160 85", "release 160 85");
        assertEquals("92.50 s, playing", song());
        // A seek while paused stops the sound; play starts it again from there.
        run("click 138 112", "press 120 85", "release 120 85");
        assertNull(song());
        run("click 114 112");
        // x 120 is a quarter of the bar: 185 s / 4 = 46.25 s.
        assertEquals("46.25 s, playing", song());
        run("click 208 112");
        assertNull(song());
        assertTrue(run("status").contains("Record playing nearby: false"));
    }

    @Test
    void theScreenDrawsItsStateControlsAndTooltips() {
        run("name A jukebox whose name is far too long", "use sneak", "click 114 112");
        // The over-long name is shown shortened with an ellipsis; with no disc, both times read
        // 0:00 and play's tooltip gives the reason it cannot be used.
        assertEquals("[A jukebox whose name is..., Inventory, No disc, Empty, 0:00, 0:00, Play, Insert a disc first]", texts());
        assertTrue(filled(0xFFA0A0A0));
        assertEquals("Tooltip: [Play, Insert a disc first]", run("hover 114 112"));
        assertTrue(run("status").contains("Sounds: none"));
        run("give music_disc_cat", "click 82 198 shift");
        assertTrue(texts().contains("C418 - cat, Ready, 0:00, 3:05"));
        run("click 114 112");
        // The button click is heard on the UI source once play is pressed.
        assertTrue(run("status").contains("ui.button.click (UI)"));
        run("tick 40");
        // 40 ticks is two seconds, shown as 0:02 against the 3:05 length.
        assertTrue(texts().contains("C418 - cat, Playing, 0:02, 3:05"));
        assertTrue(filled(0xFF3B5FA8) && filled(0xFFA33A2A));
        // Play is refused while the song already plays, and the tooltip says so.
        assertEquals("Tooltip: [Play, Not available now]", run("hover 114 112"));
        assertTrue(this.game.frame().elements.stream().anyMatch(element -> element.text().equals("Not available now") && element.color() == 0xFFAAAAAA));
    }

    @Test
    void pausedSongsStayPausedUntilTheClientLeaves() {
        // One tick of play is 0.05 s; the game's pause and resume must leave the jukebox song
        // paused.
        run("give music_disc_cat", "use sneak", "click 82 198 shift", "click 114 112", "tick", "click 138 112", "pause-game", "resume-game");
        assertEquals("0.05 s, paused", song());
        var engine = ((SoundManagerAccessor) this.game.minecraft.getSoundManager()).nerd$getSoundEngine();
        ((SoundEngineAccessor) engine).nerd$getInstanceToChannel().values().forEach(handle -> handle.execute(Channel::unpause));
        // The engine reads that tick's audio before the end of the tick pauses the channel again.
        run("tick");
        // The stray tick of audio moves the position to 0.10 s, yet the state reads paused again.
        assertEquals("0.10 s, paused", song());
        // After the disconnect the song is no longer paused again, so the game's resume lets it
        // play on to 0.15 s.
        run("disconnect", "pause-game", "resume-game", "tick");
        assertEquals("0.15 s, playing", song());
    }

    @Test
    void theStreamIsReadForwardToTheOffsetAndStopsWhenCancelled() throws Exception {
        SoundBufferLibrary library = new SoundBufferLibrary();
        SoundEvent cat = new SoundEvent(Identifier.withDefaultNamespace("music_disc.cat"));
        // Started 12.5 s into the song, so the first sample read must be the one for that time.
        SeekableJukeboxSoundInstance sound = new SeekableJukeboxSoundInstance(cat, Vec3.atCenterOf(Main.JUKEBOX_POS), 12.5F);
        AudioStream stream = JukeboxAudioController.prepareStream(library.getStream(cat.location(), false).join(), sound);
        // Each sample of the stand-in's audio holds its tick: 12.5 s is tick 250.
        assertEquals(250, stream.read(2).order(ByteOrder.LITTLE_ENDIAN).getShort(0));
        sound.cancel();
        // After cancel the stream gives null, which the channel takes as the end and stops on.
        assertNull(stream.read(2));

        SeekableJukeboxSoundInstance pastTheEnd = new SeekableJukeboxSoundInstance(cat, Vec3.atCenterOf(Main.JUKEBOX_POS), 999.0F);
        // An offset past the song's end leaves nothing to read, so the very first read is null.
        assertNull(JukeboxAudioController.prepareStream(library.getStream(cat.location(), false).join(), pastTheEnd).read(2));
    }
}
