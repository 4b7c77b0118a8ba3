// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> {
    final String name;
    final Supplier<? extends T> supplier;
    T value;

    RegistryObject(String name, Supplier<? extends T> supplier) { this.name = name; this.supplier = supplier; }

    /**
     * Throws IllegalStateException when unset, while Forge's get throws NullPointerException.
     */
    public T get() { if (value == null) throw new IllegalStateException("Registry object not present yet: " + name); return value; }
}
