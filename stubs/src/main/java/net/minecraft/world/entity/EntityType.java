// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    private final String name;

    private EntityType(EntityFactory<T> factory, String name) {
        this.factory = factory;
        this.name = name;
    }

    public T m_20615_(Level level) { return factory.create(this, level); }

    @Override
    public String toString() { return name; }

    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        /**
         * Size is ignored, as is the category in m_20704_; Minecraft's type keeps both.
         */
        public Builder<T> m_20699_(float width, float height) { return this; }

        public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, name); }
    }
}
