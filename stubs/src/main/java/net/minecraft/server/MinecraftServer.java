// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.nio.file.*;
import java.util.*;

import net.minecraft.commands.*;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
    private final Path worldFolder;
    private final List<ServerLevel> levels;
    private final Map<String, ServerPlayer> players = new LinkedHashMap<>();
    private final Set<String> ops = new HashSet<>();
    private final Commands commands = new Commands();
    private int tickCount;

    public MinecraftServer(Path worldFolder) {
        this.worldFolder = worldFolder;
        levels = List.of(new ServerLevel(this, worldFolder.resolve("data")), new ServerLevel(this, worldFolder.resolve("DIM-1/data")));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    public ServerLevel overworld() { return levels.get(0); }
    public Iterable<ServerLevel> getAllLevels() { return levels; }
    public int getTickCount() { return tickCount; }
    public Commands getCommands() { return commands; }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(null, 4); }
    public void op(String name) { ops.add(name); }
    public int getProfilePermissions(ServerPlayer player) { return ops.contains(player.getScoreboardName()) ? 4 : 0; }
    public ServerPlayer getPlayerByName(String name) { return players.get(name); }

    /**
     * Only raises each level's day time by one and posts the start and end tick events; unlike
     * Minecraft, no entities, blocks or weather tick.
     */
    public void tickServer() {
        tickCount++;
        levels.forEach(level -> level.setDayTime(level.getDayTime() + 1));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    public ServerPlayer login(String name) {
        ServerPlayer player = new ServerPlayer(this, overworld(), name);
        // Restores only persistent data, from a per-player file; Minecraft loads the player's
        // whole save.
        if (Files.exists(playerFile(player))) player.getPersistentData().merge(NbtIo.read(playerFile(player)));
        players.put(name, player);
        overworld().addFreshEntity(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void respawn(String name) {
        ServerPlayer player = new ServerPlayer(this, overworld(), name);
        // Forge keeps only PlayerPersisted.
        player.getPersistentData().put(Player.PERSISTED_NBT_TAG, players.get(name).getPersistentData().getCompound(Player.PERSISTED_NBT_TAG));
        overworld().removeEntity(players.put(name, player));
        overworld().addFreshEntity(player);
    }

    public void logout(String name) {
        ServerPlayer player = players.remove(name);
        NbtIo.write(player.getPersistentData(), playerFile(player));
        overworld().removeEntity(player);
        System.out.println(name + " left");
    }

    public void stopServer() {
        levels.forEach(level -> level.getDataStorage().save());
        players.values().forEach(player -> NbtIo.write(player.getPersistentData(), playerFile(player)));
    }

    private Path playerFile(ServerPlayer player) { return worldFolder.resolve("playerdata/" + player.getUUID() + ".dat"); }
}
