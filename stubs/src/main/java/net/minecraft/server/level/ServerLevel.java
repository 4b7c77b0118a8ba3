// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<UUID, Entity> entities = new LinkedHashMap<>();
    private long dayTime;

    public ServerLevel(MinecraftServer server, Path dataFolder) { this.server = server; this.dataStorage = new DimensionDataStorage(dataFolder); }

    public MinecraftServer getServer() { return server; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public long getDayTime() { return dayTime; }
    public void setDayTime(long dayTime) { this.dayTime = dayTime; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL); }
    public Entity getEntity(UUID uuid) { return entities.get(uuid); }
    public Collection<Entity> getAllEntities() { return entities.values(); }
    public void removeEntity(Entity entity) { entities.remove(entity.getUUID()); }

    /**
     * Only a chest gets a block entity, and a change of block type drops the old one; it returns
     * true even when nothing changed, unlike Minecraft.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (getBlockState(pos).getBlock() != state.getBlock()) {
            blockEntities.remove(pos);
            if (state.getBlock() == Blocks.CHEST) blockEntities.put(pos, new ChestBlockEntity(pos));
        }
        blocks.put(pos, state);
        System.out.println("block " + state + " at " + pos);
        return true;
    }

    public boolean addFreshEntity(Entity entity) {
        entities.put(entity.getUUID(), entity);
        String name = entity.getCustomName() == null ? "" : " \"" + entity.getCustomName().getString() + "\"";
        System.out.printf("entity %s%s at (%.1f, %.1f, %.1f)%n", entity.getClass().getSimpleName(), name, entity.getX(), entity.getY(), entity.getZ());
        return true;
    }

    public List<ServerPlayer> players() {
        return entities.values().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    /**
     * Only prints; the except entity, volume and pitch are ignored and nothing is played.
     */
    public void playSound(Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println("sound " + sound + " at " + pos);
    }
}
