// Stand-in for Minecraft's data component map.
package net.minecraft.core.component;

import java.util.*;

import org.jspecify.annotations.*;

public class DataComponentMap {
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> @Nullable T get(DataComponentType<? extends T> type) {
        return (T) this.components.get(type);
    }

    public boolean has(DataComponentType<?> type) {
        return this.components.containsKey(type);
    }

    /**
     * Mutates in place; Minecraft's DataComponentMap has no setter.
     */
    public <T> DataComponentMap set(DataComponentType<T> type, T value) {
        this.components.put(type, value);
        return this;
    }
}
