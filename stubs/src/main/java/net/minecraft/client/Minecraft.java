// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.fabricmc.loader.impl.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.sounds.*;
import net.minecraft.world.entity.player.*;
import org.jspecify.annotations.*;

public class Minecraft {
    public static final int GUI_WIDTH = 320;
    public static final int GUI_HEIGHT = 240;
    private static Minecraft instance;
    public @Nullable ClientLevel level;
    public @Nullable Player player;
    public @Nullable MultiPlayerGameMode gameMode;
    public @Nullable ClientPacketListener connection;
    public @Nullable Screen screen;
    public final Gui gui = new Gui();
    public final Font font = new Font();
    private final SoundManager soundManager = new SoundManager();

    public Minecraft() {
        instance = this;
        FabricLoaderImpl.startGame();
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public SoundManager getSoundManager() {
        return this.soundManager;
    }

    /**
     * The task runs at once on the calling thread, whereas Minecraft queues a task that comes from
     * another thread for its own thread.
     */
    public void execute(Runnable task) {
        task.run();
    }

    public void setScreen(@Nullable Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }

    public void tick() {
        if (this.screen != null) {
            this.screen.tick();
        }
        this.soundManager.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(this.connection, this);
        this.setScreen(null);
        this.level = null;
        this.player = null;
        this.gameMode = null;
        this.connection = null;
    }
}
