// Stand-in for Minecraft's player Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[36];
    private final ServerPlayer player;

    public Inventory(ServerPlayer player) { this.player = player; }

    public ItemStack getItem(int slot) { return items[slot]; }

    /**
     * Fills the first null slot, printing it; Minecraft merges matching stacks first.
     */
    public boolean add(ItemStack stack) {
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] == null) {
                items[slot] = stack;
                System.out.println(player.getScoreboardName() + " inventory slot " + slot + ": " + stack);
                return true;
            }
        }
        return false;
    }
}
