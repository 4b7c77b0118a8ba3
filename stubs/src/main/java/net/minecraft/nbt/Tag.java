// Stand-in for Minecraft's NBT Tag; tags are written with Java serialisation.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
    byte TAG_STRING = 8;
}
