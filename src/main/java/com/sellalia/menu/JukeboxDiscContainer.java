/*
 * Adapts a jukebox block entity to a one-slot Container so a menu slot can show, take and place
 * its disc. Reads go straight to getTheItem and removals write EMPTY back through setTheItem.
 * Placing a stack clears the jukebox first and then hands the stack to
 * JukeboxController.insertWithoutPlaying.
 */
package com.sellalia.menu;

import com.sellalia.server.JukeboxController;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;

public class JukeboxDiscContainer implements Container {
    private final JukeboxBlockEntity jukebox;

    public JukeboxDiscContainer(JukeboxBlockEntity jukebox) {
        this.jukebox = jukebox;
    }

    public int getContainerSize() {
        return 1;
    }

    public boolean isEmpty() {
        return this.jukebox.getTheItem().isEmpty();
    }

    public ItemStack getItem(int slot) {
        return slot == 0 ? this.jukebox.getTheItem() : ItemStack.EMPTY;
    }

    /**
     * Any positive count takes the whole disc, since the slot holds at most one item. Slot 1 or a
     * count of 0 returns EMPTY and leaves the jukebox alone.
     */
    public ItemStack removeItem(int slot, int count) {
        if (slot == 0 && count > 0 && !this.isEmpty()) {
            ItemStack removed = this.jukebox.getTheItem();
            this.jukebox.setTheItem(ItemStack.EMPTY);
            return removed;
        } else {
            return ItemStack.EMPTY;
        }
    }

    public ItemStack removeItemNoUpdate(int slot) {
        return this.removeItem(slot, 1);
    }

    public void setItem(int slot, ItemStack itemStack) {
        // The identity check skips writing back the very stack already in the jukebox, so the disc
        // is not cleared and reinserted. An empty stack just leaves the jukebox cleared.
        if (slot == 0 && itemStack != this.jukebox.getTheItem()) {
            this.jukebox.setTheItem(ItemStack.EMPTY);
            if (!itemStack.isEmpty()) {
                JukeboxController.insertWithoutPlaying(this.jukebox, itemStack);
            }
        }
    }

    public int getMaxStackSize() {
        return 1;
    }

    public boolean canPlaceItem(int slot, ItemStack itemStack) {
        return itemStack.has(DataComponents.JUKEBOX_PLAYABLE);
    }

    public void setChanged() {
        this.jukebox.setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this.jukebox, player);
    }

    public void clearContent() {
        this.jukebox.setTheItem(ItemStack.EMPTY);
    }
}
