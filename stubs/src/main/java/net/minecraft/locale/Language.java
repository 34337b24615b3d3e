// Stand-in for Minecraft's language.
package net.minecraft.locale;

import java.io.*;
import java.nio.charset.*;
import java.util.*;
import java.util.stream.*;

import com.google.gson.*;
import net.fabricmc.loader.impl.*;

public final class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    /**
     * Loads en_us from the classpath for minecraft and each mod, once, with no resource packs,
     * unlike Minecraft.
     */
    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
            Stream.concat(Stream.of("minecraft"), FabricLoaderImpl.modIds().stream()).forEach(instance::load);
        }
        return instance;
    }

    private void load(String namespace) {
        try (InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) {
                JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                        .entrySet().forEach(entry -> this.entries.put(entry.getKey(), entry.getValue().getAsString()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getOrDefault(String key) {
        return this.entries.getOrDefault(key, key);
    }
}
