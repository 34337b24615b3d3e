// Stand-in for Minecraft's level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import org.jspecify.annotations.*;

public abstract class Level {
    private final Map<BlockPos, BlockState> blockStates;
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    /**
     * Collects stacks that Minecraft would spawn as item entities in the world.
     */
    public final List<ItemStack> droppedItems = new ArrayList<>();

    protected Level(Map<BlockPos, BlockState> blockStates) {
        this.blockStates = blockStates;
    }

    public abstract boolean isClientSide();

    public abstract List<? extends Player> players();

    public abstract void levelEvent(int type, BlockPos pos, int data);

    public BlockState getBlockState(BlockPos pos) {
        return this.blockStates.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public @Nullable BlockEntity getBlockEntity(BlockPos pos) {
        return this.blockEntities.get(pos);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        BlockEntity old = this.blockEntities.put(blockEntity.getBlockPos(), blockEntity);
        if (old != null) {
            old.setRemoved();
        }
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.INSTANCE;
    }
}
