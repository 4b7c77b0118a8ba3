// Stand-in for Forge's PlayerInteractEvent and its RightClickBlock.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent extends PlayerEvent {
    private final BlockPos pos;

    public PlayerInteractEvent(Entity player, BlockPos pos) { super(player); this.pos = pos; }

    public BlockPos getPos() { return pos; }
    public Level getLevel() { return getEntity().level(); }

    /**
     * Carries no hand or hit result and cannot be cancelled, unlike Forge's event.
     */
    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(Entity player, BlockPos pos) { super(player, pos); }
    }
}
