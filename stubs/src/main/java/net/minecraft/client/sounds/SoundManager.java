// Stand-in for Minecraft's sound manager.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.*;

public class SoundManager {
    private final SoundEngine soundEngine = new SoundEngine();

    public void play(SoundInstance sound) {
        this.soundEngine.play(sound);
    }

    public void stop(SoundInstance sound) {
        this.soundEngine.stop(sound);
    }

    public boolean isActive(SoundInstance sound) {
        return this.soundEngine.isActive(sound);
    }

    public void pause() {
        this.soundEngine.pause();
    }

    public void resume() {
        this.soundEngine.resume();
    }

    public void tick() {
        this.soundEngine.tick();
    }

    public String getDebugString() {
        return this.soundEngine.getDebugString();
    }
}
