// Stand-in for Minecraft's DimensionDataStorage.
package net.minecraft.world.level.storage;

import java.nio.file.*;
import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Path folder;
    private final Map<String, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path folder) { this.folder = folder; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String id) {
        // Hands null registries to load and save; Minecraft passes the server's registry lookup.
        return (T) cache.computeIfAbsent(id, key -> Files.exists(folder.resolve(key + ".dat"))
                ? factory.deserializer().apply(NbtIo.read(folder.resolve(key + ".dat")), null) : factory.constructor().get());
    }

    public void save() {
        cache.forEach((id, data) -> {
            if (data.isDirty()) NbtIo.write(data.save(new CompoundTag(), null), folder.resolve(id + ".dat"));
            data.setDirty(false);
        });
    }
}
