// Stand-in for Minecraft's save output.
package net.minecraft.world.level.storage;

public interface ValueOutput {
    void putBoolean(String key, boolean value);

    void putLong(String key, long value);

    void putString(String key, String value);
}
