// Stand-in for Minecraft's ChestBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

public class ChestBlockEntity extends BlockEntity {
    private final ItemStack[] items = new ItemStack[27];

    public ChestBlockEntity(BlockPos worldPosition) { super(worldPosition); }

    /**
     * Empty slots give null here; Minecraft gives ItemStack.EMPTY.
     */
    public ItemStack getItem(int slot) { return items[slot]; }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
        System.out.println("chest at " + worldPosition + " slot " + slot + ": " + stack);
    }
}
