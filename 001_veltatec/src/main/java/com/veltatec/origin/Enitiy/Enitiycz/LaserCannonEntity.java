/*
 * A Projectile with an empty m_8097_ override and nothing else, so all its behaviour comes from
 * Projectile.
 */
package com.veltatec.origin.Enitiy.Enitiycz;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class LaserCannonEntity extends Projectile {
    public LaserCannonEntity(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
    }
}
