// Stand-in for Minecraft's NbtIo.
package net.minecraft.nbt;

import java.io.*;
import java.nio.file.*;

public class NbtIo {
    /**
     * Creates any missing parent directories before writing, which Minecraft's NbtIo.write does
     * not do.
     */
    public static void write(CompoundTag tag, Path file) {
        try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(Files.createDirectories(file.getParent()).resolve(file.getFileName())))) {
            out.writeObject(tag);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static CompoundTag read(Path file) {
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
            return (CompoundTag) in.readObject();
        } catch (IOException | ClassNotFoundException e) { throw new IllegalStateException(e); }
    }
}
