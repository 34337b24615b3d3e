// Stand-in for Minecraft's text component.
package net.minecraft.network.chat;

import net.minecraft.locale.*;

public interface Component {
    String getString();

    static MutableComponent translatable(String key) {
        return new MutableComponent(() -> Language.getInstance().getOrDefault(key));
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(() -> text);
    }
}
