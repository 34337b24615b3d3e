// Stand-in for Minecraft's hit on a block.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult {
    private final BlockPos blockPos;

    public BlockHitResult(BlockPos blockPos) {
        this.blockPos = blockPos;
    }

    public BlockPos getBlockPos() {
        return this.blockPos;
    }
}
