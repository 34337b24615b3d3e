// Stand-in for Minecraft's sound engine.
package net.minecraft.client.sounds;

import java.util.*;
import java.util.stream.*;

import com.mojang.blaze3d.audio.*;
import net.minecraft.client.resources.sounds.*;

public class SoundEngine {
    private final Map<SoundInstance, ChannelAccess.ChannelHandle> instanceToChannel = new HashMap<>();
    private final SoundBufferLibrary soundBuffers = new SoundBufferLibrary();

    /**
     * Plays with no channel pool, volume, pitch or position; Minecraft sets these on the channel.
     */
    public void play(SoundInstance sound) {
        Channel channel = new Channel();
        this.instanceToChannel.put(sound, new ChannelAccess.ChannelHandle(channel));
        sound.getStream(this.soundBuffers, new Sound(sound.getIdentifier()), sound.isLooping()).thenAccept(stream -> {
            channel.attachBufferStream(stream);
            channel.play();
        });
    }

    public void stop(SoundInstance sound) {
        ChannelAccess.ChannelHandle handle = this.instanceToChannel.remove(sound);
        if (handle != null) {
            handle.execute(Channel::stop);
        }
    }

    public boolean isActive(SoundInstance sound) {
        return this.instanceToChannel.containsKey(sound);
    }

    public void pause() {
        this.instanceToChannel.values().forEach(handle -> handle.execute(Channel::pause));
    }

    public void resume() {
        this.instanceToChannel.values().forEach(handle -> handle.execute(Channel::unpause));
    }

    public void tick() {
        this.instanceToChannel.values().forEach(handle -> handle.execute(Channel::updateStream));
        this.instanceToChannel.values().removeIf(handle -> handle.channel.stopped());
    }

    public String getDebugString() {
        return this.instanceToChannel.entrySet().stream()
                .map(entry -> String.format("%s (%s) at %.2f s, %s", entry.getKey().getIdentifier(), entry.getKey().getSource(),
                        entry.getValue().channel.seconds(), entry.getValue().channel.playing() ? "playing" : "paused"))
                .collect(Collectors.joining("; ", this.instanceToChannel.isEmpty() ? "none" : "", ""));
    }
}
