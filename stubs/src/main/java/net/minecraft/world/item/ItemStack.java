// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import net.minecraft.core.component.*;
import org.jspecify.annotations.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final @Nullable Item item;
    private int count;

    public ItemStack(@Nullable Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return this.item == null || this.count <= 0;
    }

    public @Nullable Item getItem() {
        return this.isEmpty() ? null : this.item;
    }

    public int getCount() {
        return this.isEmpty() ? 0 : this.count;
    }

    public void grow(int amount) {
        this.count += amount;
    }

    public void shrink(int amount) {
        this.count -= amount;
    }

    public int getMaxStackSize() {
        return this.isEmpty() ? 1 : this.item.getDefaultMaxStackSize();
    }

    public boolean has(DataComponentType<?> type) {
        return !this.isEmpty() && this.item.components().has(type);
    }

    /**
     * Reads the item's shared components. A Minecraft stack has its own component map, which can
     * differ from its item's.
     */
    public <T> @Nullable T get(DataComponentType<? extends T> type) {
        return this.isEmpty() ? null : this.item.components().get(type);
    }

    public ItemStack copy() {
        return this.isEmpty() ? EMPTY : new ItemStack(this.item, this.count);
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, this.getCount());
        ItemStack part = taken <= 0 ? EMPTY : new ItemStack(this.item, taken);
        this.shrink(taken);
        return part;
    }

    @Override
    public String toString() {
        return this.isEmpty() ? "empty" : this.count + " " + this.item;
    }
}
