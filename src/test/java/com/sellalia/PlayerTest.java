package com.sellalia;

import net.minecraft.client.main.Main;

/**
 * A fresh game for each test, driven by the start's commands as a player types them. The
 * jukebox screen's left is 72 and its top 20: the disc slot is at 130 62, the first hotbar slot
 * at 82 198, play at 114 112, pause 138 112, rewind 164 112, forward 182 112, stop 208 112, and
 * the bar runs from x 80 to 240.
 */
public abstract class PlayerTest {

    protected final Main game = new Main();

    /** Runs the commands in order and returns the last answer. */
    protected String run(String... commands) {
        String answer = "";
        for (String command : commands) {
            answer = this.game.run(command);
        }
        return answer;
    }
}
