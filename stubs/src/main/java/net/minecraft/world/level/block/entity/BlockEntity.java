// Stand-in for Minecraft's block entity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;
import org.jspecify.annotations.*;

public abstract class BlockEntity {
    protected final BlockPos worldPosition;
    private final BlockState blockState;
    private final DataComponentMap components = new DataComponentMap();
    protected @Nullable Level level;
    private boolean remove;

    protected BlockEntity(BlockPos pos, BlockState blockState) {
        this.worldPosition = pos;
        this.blockState = blockState;
    }

    public BlockPos getBlockPos() {
        return this.worldPosition;
    }

    public BlockState getBlockState() {
        return this.blockState;
    }

    public @Nullable Level getLevel() {
        return this.level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public DataComponentMap components() {
        return this.components;
    }

    public boolean isRemoved() {
        return this.remove;
    }

    public void setRemoved() {
        this.remove = true;
    }

    /**
     * Does nothing here; Minecraft marks the block entity's chunk as needing a save and updates
     * nearby comparators.
     */
    public void setChanged() {
    }

    protected void saveAdditional(ValueOutput output) {
    }

    protected void loadAdditional(ValueInput input) {
    }

    public final void saveWithoutMetadata(ValueOutput output) {
        this.saveAdditional(output);
    }

    /**
     * Minecraft also applies the saved data components here; this stub reads only the additional
     * data.
     */
    public final void loadWithComponents(ValueInput input) {
        this.loadAdditional(input);
    }
}
