/*
 * Exposes JukeboxBlockEntity's private notifyItemChangedInJukebox so that other code can call it
 * with a playing flag.
 */
package com.sellalia.mixin;

import net.minecraft.world.level.block.entity.JukeboxBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(JukeboxBlockEntity.class)
public interface JukeboxBlockEntityAccessor {
    @Invoker("notifyItemChangedInJukebox")
    void nerd$notifyItemChangedInJukebox(boolean isPlaying);
}
