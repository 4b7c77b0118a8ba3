// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public boolean getBoolean(String key) { return values.get(key) instanceof Boolean b && b; }
    public void putInt(String key, int value) { values.put(key, value); }
    public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public void putString(String key, String value) { values.put(key, value); }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
    public void put(String key, Tag value) { values.put(key, value); }
    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    /**
     * Ignores elementType; Minecraft returns an empty list when element types differ.
     */
    public ListTag getList(String key, int elementType) { return values.get(key) instanceof ListTag list ? list : new ListTag(); }

    /**
     * Shallow; Minecraft merges nested compounds recursively.
     */
    public CompoundTag merge(CompoundTag other) { values.putAll(other.values); return this; }
}
