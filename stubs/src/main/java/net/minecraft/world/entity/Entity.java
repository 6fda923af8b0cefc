// Stand-in for Minecraft's Entity: level, position, tick count, removal and Forge's persistent data.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private Level level;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = new Vec3(0, 0, 0);
    private boolean removed;
    public int f_19797_;

    public Entity(EntityType<?> type, Level level) {
        this.level = level;
        this.m_8097_();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public Level m_9236_() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public UUID m_20148_() { return uuid; }

    public CompoundTag getPersistentData() { return persistentData; }

    /**
     * Empty here; Minecraft's tick runs baseTick.
     */
    public void m_8119_() { }

    public boolean m_6084_() { return !removed; }

    public void m_146870_() { removed = true; }

    /**
     * Always false here; Minecraft returns the entity's invulnerable flag.
     */
    public boolean m_20147_() { return false; }

    public boolean m_6087_() { return false; }

    public void m_146884_(Vec3 position) { this.position = position; }

    public Vec3 m_20182_() { return position; }

    public double m_20185_() { return position.f_82479_; }

    public double m_20186_() { return position.f_82480_; }

    public double m_20189_() { return position.f_82481_; }

    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(m_20186_()), (int) Math.floor(m_20189_())); }

    public double m_20238_(Vec3 target) { return position.m_82557_(target); }

    public double m_20280_(Entity other) { return m_20238_(other.position); }

    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }

    public void m_213846_(Component message) { }
}
