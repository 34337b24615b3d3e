// Stand-in for Minecraft's item.
package net.minecraft.world.item;

import net.minecraft.core.component.*;
import net.minecraft.resources.*;

public class Item {
    private final Identifier id;
    private final int maxStackSize;
    private final DataComponentMap components;

    public Item(Identifier id, int maxStackSize, DataComponentMap components) {
        this.id = id;
        this.maxStackSize = maxStackSize;
        this.components = components;
    }

    public DataComponentMap components() {
        return this.components;
    }

    /**
     * Constructor's value here; Minecraft reads its component, default 1.
     */
    public int getDefaultMaxStackSize() {
        return this.maxStackSize;
    }

    @Override
    public String toString() {
        return this.id.path();
    }
}
