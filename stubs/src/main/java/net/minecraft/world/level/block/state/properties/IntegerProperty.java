// Stand-in for Minecraft's IntegerProperty.
package net.minecraft.world.level.block.state.properties;

public record IntegerProperty(String name) {
    /**
     * Ignores min and max; Minecraft keeps them.
     */
    public static IntegerProperty create(String name, int min, int max) { return new IntegerProperty(name); }
    @Override public String toString() { return name; }
}
