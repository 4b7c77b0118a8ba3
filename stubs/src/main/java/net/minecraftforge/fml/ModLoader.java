// Stand-in for Forge's mod loader (FML).
package net.minecraftforge.fml;

import java.io.File;
import java.nio.file.*;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    public static void load(Path classesFolder) throws Exception {
        Path folder = classesFolder.toAbsolutePath().normalize();
        List<Path> classFiles;
        try (Stream<Path> files = Files.walk(folder)) {
            classFiles = files.filter(file -> file.toString().endsWith(".class")).toList();
        }
        for (Path file : classFiles) {
            String name = folder.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
            Class<?> type = Class.forName(name, false, ModLoader.class.getClassLoader());
            if (type.isAnnotationPresent(Mod.class)) {
                FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
                type.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
                // Posted once; Forge posts RegisterEvent once per registry.
                context.getModEventBus().post(new RegisterEvent());
            }
            // Always the game bus; Forge's bus attribute can pick the mod bus.
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(type);
        }
    }
}
