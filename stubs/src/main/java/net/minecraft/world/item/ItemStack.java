// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.world.item.component.WrittenBookContent;

@SuppressWarnings("unchecked")
public final class ItemStack {
    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) { this.item = item; }

    public Item getItem() { return item; }
    public <T> T set(DataComponentType<T> type, T value) { return (T) components.put(type, value); }
    /**
     * Reads only this stack's own components; Minecraft falls back to the item's defaults.
     */
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }

    @Override
    public String toString() {
        WrittenBookContent book = get(DataComponents.WRITTEN_BOOK_CONTENT);
        return book == null ? item.toString() : item + " \"" + book.title().raw() + "\" (" + book.pages().size() + " pages)";
    }
}
