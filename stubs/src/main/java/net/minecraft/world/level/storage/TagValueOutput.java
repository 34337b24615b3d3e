// Stand-in for Minecraft's tag-backed save output, readable back as input.
package net.minecraft.world.level.storage;

import java.util.*;

/**
 * Minecraft's TagValueOutput only writes; reading back goes through a separate TagValueInput built
 * from the saved tag.
 */
public class TagValueOutput implements ValueOutput, ValueInput {
    private final Map<String, Object> values = new HashMap<>();

    @Override
    public void putBoolean(String key, boolean value) {
        this.values.put(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        this.values.put(key, value);
    }

    @Override
    public void putString(String key, String value) {
        this.values.put(key, value);
    }

    @Override
    public boolean getBooleanOr(String key, boolean defaultValue) {
        return this.values.get(key) instanceof Boolean value ? value : defaultValue;
    }

    @Override
    public Optional<Long> getLong(String key) {
        return this.values.get(key) instanceof Long value ? Optional.of(value) : Optional.empty();
    }

    @Override
    public Optional<String> getString(String key) {
        return this.values.get(key) instanceof String value ? Optional.of(value) : Optional.empty();
    }

    @Override
    public String toString() {
        return this.values.toString();
    }
}
