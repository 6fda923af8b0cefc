// Stand-in for Minecraft's Level: its entities, its blocks as a map, its dimension key.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
    }

    public boolean m_5776_() { return f_46443_; }

    public ResourceKey<Level> m_46472_() { return dimension; }

    public MinecraftServer m_7654_() { return null; }

    public RegistryAccess m_9598_() {
        return new RegistryAccess() { };
    }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /**
     * Stores the state and returns true whatever the flags; Minecraft returns false for an
     * unchanged state or a position outside the build height.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    public boolean m_7967_(Entity entity) {
        entity.setLevel(this);
        return entities.add(entity);
    }

    public List<? extends Player> m_6907_() { return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList(); }

    public Player m_45930_(Entity entity, double distance) {
        Player nearest = null;
        for (Player player : m_6907_()) {
            double d = player.m_20280_(entity);
            if ((distance < 0 || d < distance * distance) && (nearest == null || d < nearest.m_20280_(entity))) { nearest = player; }
        }
        return nearest;
    }
}
