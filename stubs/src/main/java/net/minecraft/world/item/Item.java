// Stand-in for Minecraft's Item; it prints as its registry name.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    public Item(Properties properties) {
    }

    @Override
    public String toString() {
        return ForgeRegistries.ITEMS.entrySet().stream().filter(e -> e.getValue() == this).map(e -> e.getKey()).findFirst().orElse("unregistered item");
    }

    public static class Properties {
    }
}
