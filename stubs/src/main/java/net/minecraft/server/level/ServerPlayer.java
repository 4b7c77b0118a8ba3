// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Entity {
    public int totalExperience;
    private final MinecraftServer server;
    private final String name;
    private final Inventory inventory = new Inventory(this);

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level);
        this.server = server;
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        moveTo(0.5, 64, 0.5, 0, 0);
    }

    public String getScoreboardName() { return name; }
    public Inventory getInventory() { return inventory; }

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, server.getProfilePermissions(this)); }

    public void displayClientMessage(Component message, boolean actionBar) { System.out.println("chat to " + name + ": " + message.getString()); }

    /**
     * Spawns the item exactly at the player's position with no throw motion, and includeThrower is
     * ignored.
     */
    public ItemEntity drop(ItemStack stack, boolean includeThrower) {
        System.out.println(name + " dropped " + stack);
        ItemEntity entity = new ItemEntity(level(), getX(), getY(), getZ(), stack);
        ((ServerLevel) level()).addFreshEntity(entity);
        return entity;
    }

    /**
     * Only adds to totalExperience; Minecraft also updates experience level and progress.
     */
    public void giveExperiencePoints(int points) { totalExperience += points; System.out.println(name + " got " + points + " experience"); }
}
