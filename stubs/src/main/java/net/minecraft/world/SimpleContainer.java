// Stand-in for Minecraft's plain container.
package net.minecraft.world;

import java.util.*;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        this.items = new ItemStack[size];
        Arrays.fill(this.items, ItemStack.EMPTY);
    }

    @Override
    public int getContainerSize() {
        return this.items.length;
    }

    @Override
    public boolean isEmpty() {
        return Arrays.stream(this.items).allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack getItem(int slot) {
        return this.items[slot];
    }

    @Override
    public ItemStack removeItem(int slot, int count) {
        ItemStack removed = this.items[slot].isEmpty() || count <= 0 ? ItemStack.EMPTY : this.items[slot].split(count);
        if (this.items[slot].isEmpty()) {
            this.items[slot] = ItemStack.EMPTY;
        }
        return removed;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack removed = this.items[slot];
        this.items[slot] = ItemStack.EMPTY;
        return removed;
    }

    @Override
    public void setItem(int slot, ItemStack itemStack) {
        this.items[slot] = itemStack;
    }

    /**
     * Does nothing in this stub, unlike Minecraft's SimpleContainer, which notifies its registered
     * listeners that the contents changed.
     */
    @Override
    public void setChanged() {
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    @Override
    public String toString() {
        return java.util.stream.IntStream.range(0, this.items.length).filter(i -> !this.items[i].isEmpty()).mapToObj(i -> i + ": " + this.items[i]).toList().toString();
    }

    @Override
    public void clearContent() {
        Arrays.fill(this.items, ItemStack.EMPTY);
    }
}
