// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent LIGHTNING_BOLT_THUNDER = new SoundEvent("minecraft:entity.lightning_bolt.thunder");
    public static final SoundEvent GENERIC_EAT = new SoundEvent("minecraft:entity.generic.eat");
    public static final SoundEvent PLAYER_LEVELUP = new SoundEvent("minecraft:entity.player.levelup");
}
