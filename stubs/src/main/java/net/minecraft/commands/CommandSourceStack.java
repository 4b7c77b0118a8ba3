// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public record CommandSourceStack(Entity entity, int permissionLevel) {
    public Entity getEntity() { return entity; }
    public boolean hasPermission(int level) { return permissionLevel >= level; }

    /**
     * Prints to stdout instead of messaging the source.
     */
    public void sendFailure(Component message) { System.out.println("failure: " + message.getString()); }
}
