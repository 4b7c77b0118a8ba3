// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block("minecraft:air");
    public static final Block CHEST = new Block("minecraft:chest");
    public static final Block CAKE = new CakeBlock("minecraft:cake");
    public static final Block RED_BED = new BedBlock("minecraft:red_bed");
}
