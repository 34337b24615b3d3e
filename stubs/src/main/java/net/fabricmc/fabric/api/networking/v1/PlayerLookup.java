// Stand-in for Fabric API's player lookup.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;

public final class PlayerLookup {
    private PlayerLookup() {
    }

    /**
     * pos is ignored and every player in the level is returned; Fabric returns only the players
     * tracking that chunk.
     */
    public static Collection<ServerPlayer> tracking(ServerLevel level, BlockPos pos) {
        return level.players();
    }
}
