// Stand-in for Minecraft's resource key, here naming a registry.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier location) {
}
