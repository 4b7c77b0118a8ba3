// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
    private final Map<String, T> registry;
    private final String modid;
    private final List<RegistryObject<T>> entries = new ArrayList<>();

    private DeferredRegister(Map<String, T> registry, String modid) { this.registry = registry; this.modid = modid; }

    public static <B> DeferredRegister<B> create(Map<String, B> registry, String modid) { return new DeferredRegister<>(registry, modid); }
    public void register(IEventBus bus) { bus.register(this); }

    /**
     * Duplicates are kept; Forge throws.
     */
    public RegistryObject<T> register(String name, Supplier<? extends T> supplier) {
        entries.add(new RegistryObject<>(modid + ":" + name, supplier));
        return entries.get(entries.size() - 1);
    }

    /**
     * Any RegisterEvent fills the registry map; Forge checks the event's key.
     */
    @SubscribeEvent
    public void onRegister(RegisterEvent event) { entries.forEach(entry -> registry.put(entry.name, entry.value = entry.supplier.get())); }
}
