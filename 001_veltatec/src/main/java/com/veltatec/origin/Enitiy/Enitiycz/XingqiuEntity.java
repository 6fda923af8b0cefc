/*
 * A plain Entity rather than a projectile, registered with a 1.0 by 1.0 box. Its three overrides
 * have empty bodies, so nothing is read from or written to the CompoundTag they are given.
 */
package com.veltatec.origin.Enitiy.Enitiycz;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class XingqiuEntity extends Entity {
    public XingqiuEntity(EntityType<? extends XingqiuEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
