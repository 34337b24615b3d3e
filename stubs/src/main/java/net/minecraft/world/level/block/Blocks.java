// Stand-in for Minecraft's blocks.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block("air");
    public static final Block STONE = new Block("stone");
    public static final Block JUKEBOX = new Block("jukebox");

    private Blocks() {
    }
}
