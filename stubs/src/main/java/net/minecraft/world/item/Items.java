// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item WRITTEN_BOOK = new Item(new Item.Properties());

    static {
        ForgeRegistries.ITEMS.put("minecraft:written_book", WRITTEN_BOOK);
    }
}
