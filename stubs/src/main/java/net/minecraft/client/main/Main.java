// Stand-in for the game's start: a server with a jukebox, its player and the client.
package net.minecraft.client.main;

import java.io.*;
import java.util.*;

import net.fabricmc.fabric.api.client.networking.v1.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.input.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.network.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public final class Main {
    public static final BlockPos JUKEBOX_POS = new BlockPos(0, 64, 0);
    public static final BlockPos OTHER_POS = new BlockPos(2, 64, 2);
    public final Minecraft minecraft = new Minecraft();
    public final ServerLevel level;
    public final ServerPlayer player;
    public final List<Packet<?>> vanillaPackets = new ArrayList<>();
    private int mouseX;
    private int mouseY;

    public Main() {
        Map<BlockPos, BlockState> blocks = new HashMap<>(Map.of(JUKEBOX_POS, Blocks.JUKEBOX.defaultBlockState(), OTHER_POS, Blocks.STONE.defaultBlockState()));
        this.level = new ServerLevel(blocks);
        this.level.setBlockEntity(new JukeboxBlockEntity(JUKEBOX_POS, Blocks.JUKEBOX.defaultBlockState()));
        this.player = new ServerPlayer(this.level);
        this.level.players().add(this.player);
        this.minecraft.connection = new ClientPacketListener(this.minecraft);
        this.minecraft.level = new ClientLevel(blocks, this.minecraft);
        this.minecraft.player = new Player(this.minecraft.level);
        this.minecraft.level.players().add(this.minecraft.player);
        // The modded client accepts the channels it has receivers for.
        this.minecraft.gameMode = new MultiPlayerGameMode(this.player);
        new ServerGamePacketListenerImpl(this.player, this.minecraft.connection::handle, ClientPlayNetworking.RECEIVERS.keySet());
    }

    /**
     * Unlike the game's Main, which parses launch options and opens the client, this reads
     * commands from standard input one line at a time until quit or end of input, printing each
     * result and an empty line for a blank one.
     */
    public static void main(String[] args) throws IOException {
        Main game = new Main();
        System.out.println("A jukebox stands at 0 64 0, stone at 2 64 2. Type a command; quit ends the game.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            System.out.println(line.isBlank() ? "" : game.run(line));
        }
    }

    public JukeboxBlockEntity jukebox() {
        return (JukeboxBlockEntity) this.level.getBlockEntity(JUKEBOX_POS);
    }

    /**
     * The first word picks the action; bad input comes back as an "Error:" line rather than an
     * exception, and a bad integer is caught too, because NumberFormatException is an
     * IllegalArgumentException.
     */
    public String run(String line) {
        String[] args = line.trim().split("\\s+");
        List<String> words = List.of(args);
        try {
            switch (args[0]) {
                case "hold" -> this.player.getInventory().setItem(0, new ItemStack(item(args), 1));
                case "give" -> {
                    int left = args.length > 2 ? number(args, 2) : 1;
                    Item item = item(args);
                    // For an item that stacks to 64, "give x 70" puts 64 in the first empty slot,
                    // leaving 6, then 6 in the next empty slot, leaving -58, which ends the loop;
                    // occupied slots are skipped, not topped up.
                    for (int slot = 0; slot < 36 && left > 0; slot++) {
                        if (this.player.getInventory().getItem(slot).isEmpty()) {
                            this.player.getInventory().setItem(slot, new ItemStack(item, Math.min(left, item.getDefaultMaxStackSize())));
                            left -= item.getDefaultMaxStackSize();
                        }
                    }
                }
                case "use" -> {
                    Player client = this.client();
                    client.shiftKeyDown = this.player.shiftKeyDown = words.contains("sneak");
                    String results = this.minecraft.gameMode.useItemOn(client, InteractionHand.MAIN_HAND, new BlockHitResult(words.contains("other") ? OTHER_POS : JUKEBOX_POS));
                    client.shiftKeyDown = this.player.shiftKeyDown = false;
                    return results + (this.minecraft.screen != null ? "; screen \"" + this.minecraft.screen.getTitle().getString() + "\" open" : "");
                }
                case "gamemode" -> {
                    if (!words.contains("survival") && !words.contains("spectator")) {
                        throw new IllegalArgumentException("gamemode takes survival or spectator");
                    }
                    this.client().spectator = this.player.spectator = words.contains("spectator");
                }
                case "name" -> this.jukebox().components().set(DataComponents.CUSTOM_NAME, Component.literal(line.trim().substring(4).trim()));
                case "move" -> this.client().position = this.player.position = new Vec3(number(args, 1), number(args, 2), number(args, 3));
                case "press" -> {
                    return this.screen().mouseClicked(this.mouse(args), false) ? "Handled." : "Not handled.";
                }
                case "drag" -> {
                    int x = this.mouseX;
                    int y = this.mouseY;
                    return this.screen().mouseDragged(this.mouse(args), this.mouseX - x, this.mouseY - y) ? "Handled." : "Not handled.";
                }
                case "release" -> {
                    return this.screen().mouseReleased(this.mouse(args)) ? "Handled." : "Not handled.";
                }
                case "click" -> {
                    boolean pressed = this.screen().mouseClicked(this.mouse(args), false);
                    // The press is made first and kept, so the release is always sent as well, and
                    // the click counts as handled if either of them was.
                    return this.screen().mouseReleased(this.mouse(args)) || pressed ? "Handled." : "Not handled.";
                }
                case "hover" -> {
                    this.mouse(args);
                    return "Tooltip: " + this.frame().tooltip.stream().map(Component::getString).toList();
                }
                case "tick" -> {
                    for (int i = args.length > 1 ? number(args, 1) : 1; i > 0; i--) {
                        this.level.tick();
                        this.minecraft.tick();
                    }
                }
                case "pause-game" -> this.minecraft.getSoundManager().pause();
                case "resume-game" -> this.minecraft.getSoundManager().resume();
                case "save" -> {
                    // Saved and loaded again in a new block entity, as when its chunk is reloaded.
                    TagValueOutput saved = new TagValueOutput();
                    JukeboxBlockEntity old = this.jukebox();
                    old.saveWithoutMetadata(saved);
                    this.level.setBlockEntity(new JukeboxBlockEntity(JUKEBOX_POS, old.getBlockState()));
                    this.jukebox().loadWithComponents(saved);
                    return "Saved and loaded " + saved;
                }
                case "vanilla" -> {
                    ServerPlayer other = new ServerPlayer(this.level);
                    new ServerGamePacketListenerImpl(other, this.vanillaPackets::add, Set.of());
                    this.level.players().add(other);
                }
                case "disconnect" -> {
                    this.client();
                    this.minecraft.disconnect();
                    this.level.players().remove(this.player);
                }
                case "status" -> {
                    return this.status();
                }
                case "screenshot" -> {
                    if (args.length < 2) {
                        throw new IllegalArgumentException("screenshot takes a file name");
                    }
                    this.frame().writePng(new File(args[1]), Minecraft.GUI_WIDTH, Minecraft.GUI_HEIGHT, 3);
                }
                default -> throw new IllegalArgumentException("unknown command " + args[0]);
            }
            return "Done.";
        } catch (IllegalArgumentException | IllegalStateException | IOException e) {
            return "Error: " + e.getMessage();
        }
    }

    private static int number(String[] args, int index) {
        if (args.length <= index) {
            throw new IllegalArgumentException(args[0] + " misses a number");
        }
        return Integer.parseInt(args[index]);
    }

    private static Item item(String[] args) {
        Item item = args.length > 1 ? BuiltInRegistries.ITEM.getValue(Identifier.withDefaultNamespace(args[1])) : null;
        if (item == null) {
            throw new IllegalArgumentException("unknown item");
        }
        return item;
    }

    private Player client() {
        if (this.minecraft.player == null) {
            throw new IllegalStateException("not connected");
        }
        return this.minecraft.player;
    }

    private AbstractContainerScreen<?> screen() {
        if (this.minecraft.screen instanceof AbstractContainerScreen<?> screen) {
            return screen;
        }
        throw new IllegalStateException("no screen is open");
    }

    private MouseButtonEvent mouse(String[] args) {
        this.mouseX = number(args, 1);
        this.mouseY = number(args, 2);
        return new MouseButtonEvent(this.mouseX, this.mouseY, List.of(args).contains("right") ? 1 : 0, List.of(args).contains("shift"));
    }

    public GuiGraphicsExtractor frame() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        if (this.minecraft.screen != null) {
            this.minecraft.screen.extractRenderState(graphics, this.mouseX, this.mouseY, 0.0F);
        }
        return graphics;
    }

    private String status() {
        JukeboxBlockEntity jukebox = this.jukebox();
        var songPlayer = jukebox.getSongPlayer();
        String out = "Jukebox: " + jukebox.getTheItem() + (songPlayer.getSong() == null ? ", no song" : songPlayer.isPlaying() ? ", playing" : ", song set, not playing")
                + ", tick " + songPlayer.getTicksSinceSongStarted() + " of " + JukeboxSong.fromStack(jukebox.getTheItem()).map(song -> song.value().lengthInTicks()).orElse(0)
                + "\nPlayer: hand " + this.player.getMainHandItem() + ", cursor " + (this.player.containerMenu != null ? this.player.containerMenu.getCarried() : ItemStack.EMPTY)
                + ", inventory " + this.player.getInventory() + ", at " + this.player.position
                + "\nScreen: " + (this.minecraft.screen instanceof AbstractContainerScreen<?> screen
                        ? "\"" + screen.getTitle().getString() + "\", left " + screen.getLeftPos() + ", top " + screen.getTopPos() + ", menu data " + screen.getMenu().dataValues()
                        : "none")
                + "\nSounds: " + this.minecraft.getSoundManager().getDebugString()
                + "\nNow playing: " + (this.minecraft.gui.hud.nowPlaying == null ? "nothing" : this.minecraft.gui.hud.nowPlaying.getString())
                + "\nRecord playing nearby: " + (this.minecraft.player != null && this.minecraft.player.recordPlayingNearby)
                + "\nDropped: " + this.level.droppedItems;
        return this.level.players().size() > 1 ? out + "\nThe player without the mod got: " + this.vanillaPackets : out;
    }
}
