// Stand-in for Minecraft's client level.
package net.minecraft.client.multiplayer;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class ClientLevel extends Level {
    private final LevelEventHandler levelEventHandler;
    private final List<Player> players = new ArrayList<>();

    public ClientLevel(Map<BlockPos, BlockState> blockStates, Minecraft minecraft) {
        super(blockStates);
        this.levelEventHandler = new LevelEventHandler(minecraft, this);
    }

    @Override
    public boolean isClientSide() {
        return true;
    }

    @Override
    public List<Player> players() {
        return this.players;
    }

    @Override
    public void levelEvent(int type, BlockPos pos, int data) {
        this.levelEventHandler.levelEvent(type, pos, data);
    }
}
