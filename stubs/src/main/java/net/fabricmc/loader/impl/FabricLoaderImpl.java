// Stand-in for Fabric Loader.
package net.fabricmc.loader.impl;

import com.google.gson.*;

import java.io.*;
import java.net.*;
import java.util.*;

import net.fabricmc.api.*;

public final class FabricLoaderImpl {
    private static final List<JsonObject> MODS = new ArrayList<>();
    private static boolean started;

    static {
        try {
            // Every fabric.mod.json on the system class path is read as a mod, with no dependency
            // resolution, unlike Fabric Loader, which discovers mods and checks their
            // dependencies.
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream())) {
                    MODS.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private FabricLoaderImpl() {
    }

    private static List<String> strings(String key, boolean entrypoint) {
        List<String> values = new ArrayList<>();
        for (JsonObject mod : MODS) {
            JsonObject owner = entrypoint ? mod.getAsJsonObject("entrypoints") : mod;
            if (owner != null && owner.has(key)) {
                // Each entry must be a plain string here; Fabric Loader also accepts object
                // entries, such as an entrypoint with an adapter or a mixin config with an
                // environment.
                owner.getAsJsonArray(key).forEach(value -> values.add(value.getAsString()));
            }
        }
        return values;
    }

    static List<String> mixinConfigs() {
        return strings("mixins", false);
    }

    public static List<String> modIds() {
        return MODS.stream().map(mod -> mod.get("id").getAsString()).toList();
    }

    // The main entrypoints, then the client ones, once a game.
    public static void startGame() {
        if (started) {
            return;
        }
        started = true;
        try {
            for (String name : strings("main", true)) {
                ((ModInitializer) Class.forName(name).getConstructor().newInstance()).onInitialize();
            }
            for (String name : strings("client", true)) {
                ((ClientModInitializer) Class.forName(name).getConstructor().newInstance()).onInitializeClient();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not start a mod", e);
        }
    }
}
