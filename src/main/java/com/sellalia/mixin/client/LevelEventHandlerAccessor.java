/*
 * Mixin accessor interface on LevelEventHandler that exposes its private map of jukebox sounds
 * keyed by block position and an invoker for its private notifyNearbyEntities method.
 */
package com.sellalia.mixin.client;

import java.util.Map;

import net.minecraft.client.renderer.LevelEventHandler;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(LevelEventHandler.class)
public interface LevelEventHandlerAccessor {
    /**
     * The accessor returns the handler's own map, so changes made through it affect the handler
     * directly.
     */
    @Accessor("playingJukeboxSongs")
    Map<BlockPos, SoundInstance> nerd$getPlayingJukeboxSongs();

    @Invoker("notifyNearbyEntities")
    void nerd$notifyNearbyEntities(Level level, BlockPos pos, boolean playing);
}
