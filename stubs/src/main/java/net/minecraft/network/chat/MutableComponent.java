// Stand-in for Minecraft's styled text component.
package net.minecraft.network.chat;

import java.util.function.*;

import net.minecraft.*;
import org.jspecify.annotations.*;

public class MutableComponent implements Component {
    private final Supplier<String> contents;
    private @Nullable ChatFormatting style;

    MutableComponent(Supplier<String> contents) {
        this.contents = contents;
    }

    /**
     * Replaces any earlier formatting; Minecraft merges formats into its style.
     */
    public MutableComponent withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public @Nullable ChatFormatting getStyle() {
        return this.style;
    }

    @Override
    public String getString() {
        return this.contents.get();
    }

    @Override
    public String toString() {
        return this.getString();
    }
}
