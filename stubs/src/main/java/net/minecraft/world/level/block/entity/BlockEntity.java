// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public class BlockEntity {
    protected final BlockPos worldPosition;

    /**
     * Takes only a position; Minecraft's constructor also needs a type and a state.
     */
    public BlockEntity(BlockPos worldPosition) { this.worldPosition = worldPosition; }
}
