// Stand-in for Minecraft's Player; only Forge's PERSISTED_NBT_TAG is used.
package net.minecraft.world.entity.player;

public class Player {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
}
