// Stand-in for Minecraft's Level; the server's levels are ServerLevel.
package net.minecraft.world.level;

public abstract class Level {
}
