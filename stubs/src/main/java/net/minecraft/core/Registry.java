// Stand-in for Minecraft's registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;
import org.jspecify.annotations.*;

public class Registry<T> implements Iterable<T> {
    private final List<T> byId = new ArrayList<>();
    private final Map<Identifier, T> byName = new HashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        if (registry.byName.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration of " + id);
        }
        registry.byId.add(value);
        return value;
    }

    public int getId(T value) {
        return this.byId.indexOf(value);
    }

    public @Nullable T byId(int id) {
        return id >= 0 && id < this.byId.size() ? this.byId.get(id) : null;
    }

    public @Nullable T getValue(Identifier id) {
        return this.byName.get(id);
    }

    /**
     * Always a direct holder, even when registered; Minecraft returns the registered reference.
     */
    public Holder<T> wrapAsHolder(T value) {
        return Holder.direct(value);
    }

    @Override
    public Iterator<T> iterator() {
        return this.byId.iterator();
    }
}
