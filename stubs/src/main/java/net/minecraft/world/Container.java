// Stand-in for Minecraft's container of item stacks.
package net.minecraft.world;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;

public interface Container {
    int getContainerSize();

    boolean isEmpty();

    ItemStack getItem(int slot);

    ItemStack removeItem(int slot, int count);

    ItemStack removeItemNoUpdate(int slot);

    void setItem(int slot, ItemStack itemStack);

    default int getMaxStackSize() {
        return 99;
    }

    default boolean canPlaceItem(int slot, ItemStack itemStack) {
        return true;
    }

    void setChanged();

    boolean stillValid(Player player);

    void clearContent();

    static boolean stillValidBlockEntity(BlockEntity blockEntity, Player player) {
        return blockEntity.getLevel() != null
                && blockEntity.getLevel().getBlockEntity(blockEntity.getBlockPos()) == blockEntity
                && player.canInteractWithBlock(blockEntity.getBlockPos(), 4.0);
    }
}
