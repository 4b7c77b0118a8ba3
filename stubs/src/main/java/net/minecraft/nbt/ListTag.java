// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public String getString(int index) { return index < size() && get(index) instanceof StringTag s ? s.getAsString() : ""; }
}
