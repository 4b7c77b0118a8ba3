package com.example.examplemod;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Start class that Forge constructs; Forge registers the @Mod.EventBusSubscriber classes itself.
 */
@Mod("examplemod")
public class ExampleMod {

    public ExampleMod(FMLJavaModLoadingContext context) {
        // Registra os itens do mod no barramento de eventos do mod
        ModItems.ITEMS.register(context.getModEventBus());
    }
}
