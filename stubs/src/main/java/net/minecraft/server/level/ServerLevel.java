// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ServerLevel extends Level {
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel(Map<BlockPos, BlockState> blockStates) {
        super(blockStates);
    }

    @Override
    public boolean isClientSide() {
        return false;
    }

    @Override
    public List<ServerPlayer> players() {
        return this.players;
    }

    /**
     * Sends to every player at any distance; Minecraft limits it to nearby players.
     */
    @Override
    public void levelEvent(int type, BlockPos pos, int data) {
        for (ServerPlayer player : this.players) {
            player.connection.send(new ClientboundLevelEventPacket(type, pos, data, false));
        }
    }

    public void tick() {
        for (BlockEntity blockEntity : List.copyOf(this.blockEntities.values())) {
            if (blockEntity instanceof JukeboxBlockEntity jukebox) {
                jukebox.getSongPlayer().tick(this, jukebox.getBlockState());
            }
        }
        for (ServerPlayer player : List.copyOf(this.players)) {
            player.tick();
        }
    }
}
