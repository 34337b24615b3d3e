// Stand-in for Minecraft's save input.
package net.minecraft.world.level.storage;

import java.util.*;

public interface ValueInput {
    boolean getBooleanOr(String key, boolean defaultValue);

    Optional<Long> getLong(String key);

    Optional<String> getString(String key);
}
