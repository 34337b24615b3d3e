// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import org.jspecify.annotations.*;

public class Player {
    private final Level level;
    private final Inventory inventory = new Inventory();
    public @Nullable AbstractContainerMenu containerMenu;
    public Vec3 position = new Vec3(2.5, 64.0, 0.5);
    public boolean shiftKeyDown;
    public boolean spectator;
    public boolean recordPlayingNearby;

    public Player(Level level) {
        this.level = level;
    }

    public Level level() {
        return this.level;
    }

    public Inventory getInventory() {
        return this.inventory;
    }

    /**
     * Always slot 0 in this stub; Minecraft returns the stack in the player's selected hotbar
     * slot.
     */
    public ItemStack getMainHandItem() {
        return this.inventory.getItem(0);
    }

    public boolean isSpectator() {
        return this.spectator;
    }

    public boolean isSecondaryUseActive() {
        return this.shiftKeyDown;
    }

    public boolean canInteractWithBlock(BlockPos pos, double buffer) {
        return this.position.distanceTo(Vec3.atCenterOf(pos)) < 4.5 + buffer;
    }
}
