// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.world.item.Item;

public class ForgeRegistries {
    /**
     * A plain mutable map here, unlike Forge's IForgeRegistry.
     */
    public static final Map<String, Item> ITEMS = new LinkedHashMap<>();
}
