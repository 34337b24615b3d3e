/*
 * Mixin accessor interface that exposes the private levelEventHandler field of ClientLevel through
 * a prefixed getter method.
 */
package com.sellalia.mixin.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelEventHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ClientLevel.class)
public interface ClientLevelAccessor {
    @Accessor("levelEventHandler")
    LevelEventHandler nerd$getLevelEventHandler();
}
