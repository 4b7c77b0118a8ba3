package com.example.examplemod;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's items, registered on the mod event bus by ExampleMod.
 */
public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "examplemod");

    // Lanterna que vem no baú da primeira entrada
    public static final RegistryObject<Item> LANTERNA =
            ITEMS.register("lanterna", () -> new Item(new Item.Properties()));

    // Presente do esqueleto no dia 13
    public static final RegistryObject<Item> PAO_COM_QUEIJO =
            ITEMS.register("pao_com_queijo", () -> new Item(new Item.Properties()));
}
