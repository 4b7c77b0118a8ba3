// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public record BlockState(Block block, Map<IntegerProperty, Integer> values) {
    public Block getBlock() { return block; }
    /**
     * Missing properties give 0 here; Minecraft throws IllegalArgumentException.
     */
    public int getValue(IntegerProperty property) { return values.getOrDefault(property, 0); }

    public BlockState setValue(IntegerProperty property, int value) {
        Map<IntegerProperty, Integer> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    @Override public String toString() { return values.isEmpty() ? block.toString() : block + "" + values; }
}
