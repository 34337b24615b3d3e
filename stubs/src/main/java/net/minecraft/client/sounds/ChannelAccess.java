// Stand-in for Minecraft's channel access.
package net.minecraft.client.sounds;

import java.util.function.*;

import com.mojang.blaze3d.audio.*;

public class ChannelAccess {
    public static class ChannelHandle {
        final Channel channel;

        ChannelHandle(Channel channel) {
            this.channel = channel;
        }

        /**
         * Runs at once on the caller's thread; Minecraft queues it on the sound executor.
         */
        public void execute(Consumer<Channel> action) {
            action.accept(this.channel);
        }
    }
}
