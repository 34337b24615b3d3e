/*
 * Both server and client build this menu. The server copy wraps the live block entity in
 * JukeboxDiscContainer and JukeboxStateData. The client copy uses a plain SimpleContainer and
 * SimpleContainerData, which the menu's data-slot sync fills from the server. The getters rebuild
 * ticks and length from the synced 16-bit halves and map the state ordinal back to an enum. Button
 * clicks run JukeboxController actions only on the server copy, and shift-clicks move playable
 * discs between slot 0 and the player's inventory.
 */
package com.sellalia.menu;

import com.sellalia.NerdSJukeboxMod;
import com.sellalia.server.JukeboxController;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;

import org.jspecify.annotations.Nullable;

/**
 * The jukebox GUI menu. One slot (the disc), standard player inventory below, and a
 * {@link ContainerData} carrying the live playback numbers to the client.
 * Transport buttons arrive as button ids:
 * {@code 0..4} = play/pause/rewind/stop/forward, {@code 1000+n} = seek with argument {@code n}.
 */
public class SellaLiaMenu extends AbstractContainerMenu {
    public static final int BUTTON_PLAY = 0;
    public static final int BUTTON_PAUSE = 1;
    public static final int BUTTON_REWIND = 2;
    public static final int BUTTON_STOP = 3;
    public static final int BUTTON_FORWARD = 4;
    public static final int BUTTON_SEEK_BASE = 1000;

    public static final int DISC_SLOT_X = 56;
    public static final int DISC_SLOT_Y = 40;
    /** Where the inventory's first row starts, measured from the GUI top. */
    public static final int INVENTORY_Y = 118;

    // ContainerData slot indices (each int holds a 16-bit half of a long value).
    private static final int DATA_TICKS_LOW = 0;
    private static final int DATA_TICKS_HIGH = 1;
    private static final int DATA_LENGTH_LOW = 2;
    private static final int DATA_LENGTH_HIGH = 3;
    private static final int DATA_STATE = 4;
    /**
     * Sizes the client's SimpleContainerData and is what checkContainerDataCount compares against,
     * so adding a data index means raising this too.
     */
    private static final int DATA_COUNT = 5;

    private final Container disc;
    private final ContainerData data;
    /** The jukebox's position. */
    private final BlockPos pos;
    /** The block entity; null on the client. */
    private final @Nullable JukeboxBlockEntity jukebox;

    /** Client-side factory. */
    public SellaLiaMenu(int containerId, Inventory inventory, BlockPos pos) {
        this(containerId, inventory, pos, null, new SimpleContainer(1), new SimpleContainerData(DATA_COUNT));
    }

    /** Server-side factory, bound to the live block entity. */
    public SellaLiaMenu(int containerId, Inventory inventory, JukeboxBlockEntity jukebox) {
        this(containerId, inventory, jukebox.getBlockPos(), jukebox, new JukeboxDiscContainer(jukebox), new JukeboxStateData(jukebox));
    }

    private SellaLiaMenu(int containerId, Inventory inventory, BlockPos pos, @Nullable JukeboxBlockEntity jukebox, Container disc, ContainerData data) {
        super(NerdSJukeboxMod.JUKEBOX_MENU, containerId);
        this.pos = pos;
        this.jukebox = jukebox;
        this.disc = disc;
        this.data = data;
        // Rejects data that holds fewer than DATA_COUNT values before any slot is registered.
        checkContainerDataCount(data, DATA_COUNT);

        // The disc slot is added first so it is index 0 and every inventory slot follows from
        // index 1. quickMoveStack and getDisc both rely on this order.
        this.addSlot(new DiscSlot(disc, 0, DISC_SLOT_X, DISC_SLOT_Y));
        this.addStandardInventorySlots(inventory, 8, INVENTORY_Y);
        this.addDataSlots(data);
    }

    /** The jukebox position. */
    public BlockPos getPos() {
        return this.pos;
    }

    public long getTicks() {
        return combine(this.data.get(DATA_TICKS_LOW), this.data.get(DATA_TICKS_HIGH));
    }

    public long getLengthTicks() {
        return combine(this.data.get(DATA_LENGTH_LOW), this.data.get(DATA_LENGTH_HIGH));
    }

    public JukeboxController.State getState() {
        JukeboxController.State[] states = JukeboxController.State.values();
        int ordinal = this.data.get(DATA_STATE);
        // An unsynced or unknown ordinal falls back to EMPTY instead of throwing an index error.
        return ordinal >= 0 && ordinal < states.length ? states[ordinal] : JukeboxController.State.EMPTY;
    }

    public ItemStack getDisc() {
        return this.slots.get(0).getItem();
    }

    private static long combine(int low, int high) {
        // Masking both halves to 16 bits keeps sign-extended values from spilling over. For
        // example, 70000 arrives as low 4464 and high 1, and 4464 | (1 << 16) gives 70000.
        return (low & 0xFFFFL) | ((high & 0xFFFFL) << 16);
    }

    /** Server: run the transport action. Client: returns false. */
    @Override
    public boolean clickMenuButton(Player player, int buttonId) {
        // On the client the jukebox is null, so every button returns false there. On the server, a
        // removed block entity or a level that is not a ServerLevel also ends the click.
        if (this.jukebox == null || this.jukebox.isRemoved() || !(player.level() instanceof ServerLevel level)) {
            return false;
        }
        if (buttonId >= BUTTON_SEEK_BASE) {
            // The seek argument is the offset past the base, so button id 1250 seeks with 250.
            return JukeboxController.seek(level, this.jukebox, buttonId - BUTTON_SEEK_BASE);
        }
        return switch (buttonId) {
            case BUTTON_PLAY -> JukeboxController.play(level, this.jukebox);
            case BUTTON_PAUSE -> JukeboxController.pause(level, this.jukebox);
            case BUTTON_REWIND -> JukeboxController.rewind(level, this.jukebox);
            case BUTTON_STOP -> JukeboxController.stopAndEject(this.jukebox);
            case BUTTON_FORWARD -> JukeboxController.forward(level, this.jukebox);
            // Ids 5 through 999 match no action and are refused.
            default -> false;
        };
    }

    @Override
    public boolean stillValid(Player player) {
        // The server copy checks the player against the block entity's position. The client copy's
        // SimpleContainer accepts any player.
        return this.disc.stillValid(player);
    }

    /** Shift-click: disc slot out to the inventory, inventory items into the disc slot when playable. */
    @Override
    public ItemStack quickMoveStack(Player player, int slotIndex) {
        Slot slot = this.slots.get(slotIndex);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();

        if (slotIndex == 0) {
            // Passing true fills the inventory range from its last slot backward.
            if (!this.moveItemStackTo(stack, 1, this.slots.size(), true)) {
                return ItemStack.EMPTY;
            }
        } else {
            // Non-playable items stop here, so shift-clicking them does nothing.
            if (!this.slots.get(0).mayPlace(stack) || !this.moveItemStackTo(stack, 0, 1, false)) {
                return ItemStack.EMPTY;
            }
        }

        // moveItemStackTo shrinks the stack in place, so an empty stack means everything moved and
        // the source slot is cleared. Returning the untouched copy reports what was moved.
        if (stack.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }

    /** Live playback numbers read from the block entity, with ticks and length split into 16-bit halves. */
    private record JukeboxStateData(JukeboxBlockEntity jukebox) implements ContainerData {
        @Override
        public int get(int index) {
            // Both values are read again on every get, so each sync sees the jukebox's current
            // numbers.
            long ticks = JukeboxController.getTicks(this.jukebox);
            long length = JukeboxController.getLengthTicks(this.jukebox);
            return switch (index) {
                case DATA_TICKS_LOW -> (int) (ticks & 0xFFFFL);
                // For 70000 ticks, shifting right 16 and masking gives 1.
                case DATA_TICKS_HIGH -> (int) ((ticks >>> 16) & 0xFFFFL);
                case DATA_LENGTH_LOW -> (int) (length & 0xFFFFL);
                case DATA_LENGTH_HIGH -> (int) ((length >>> 16) & 0xFFFFL);
                case DATA_STATE -> JukeboxController.getState(this.jukebox).ordinal();
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {
        }

        @Override
        public int getCount() {
            return DATA_COUNT;
        }
    }

    private static class DiscSlot extends Slot {
        DiscSlot(Container container, int slot, int x, int y) {
            super(container, slot, x, y);
        }

        @Override
        public boolean mayPlace(ItemStack itemStack) {
            // Applies the same playable-component rule as JukeboxDiscContainer.canPlaceItem.
            return itemStack.has(DataComponents.JUKEBOX_PLAYABLE);
        }

        @Override
        public int getMaxStackSize() {
            return 1;
        }
    }
}
