// Stand-in for Minecraft's Block; it prints as its registry name.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final int UPDATE_ALL = 3;
    private final String name;

    public Block(String name) { this.name = name; }

    public BlockState defaultBlockState() { return new BlockState(this, Map.of()); }
    @Override public String toString() { return name; }
}
