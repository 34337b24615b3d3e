// Stand-in for Minecraft's mouse button event; button 0 is the left one, 1 the right.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button, boolean hasShiftDown) {
}
