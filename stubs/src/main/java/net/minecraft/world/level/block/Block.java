// Stand-in for Minecraft's block.
package net.minecraft.world.level.block;

import net.minecraft.network.chat.*;
import net.minecraft.world.level.block.state.*;

public class Block {
    private final String name;
    private final BlockState defaultState = new BlockState(this);

    public Block(String name) {
        this.name = name;
    }

    public BlockState defaultBlockState() {
        return this.defaultState;
    }

    public Component getName() {
        return Component.translatable("block.minecraft." + this.name);
    }
}
