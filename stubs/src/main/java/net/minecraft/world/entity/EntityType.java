// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(Function<Level, T> factory) {
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>(LightningBolt::new);
    public static final EntityType<Skeleton> SKELETON = new EntityType<>(Skeleton::new);

    /**
     * Never returns null here, while Minecraft's create is nullable.
     */
    public T create(Level level) { return factory.apply(level); }
}
