/*
 * The phase-one boss mob. The constructor only hands on to Monster, createAttributes supplies its
 * attribute values, and isBossAlive exposes its live state to outside code.
 */
package com.veltatec.origin.Enitiy;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Phase one of the Den Lis boss; BossMusicManager plays its music while isBossAlive().
 */
public class DenLisBoss extends Monster {
    public DenLisBoss(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Uses the same three attributes as CustomBoss but with higher values: f_22276_ 500, f_22279_
     * 0.3, f_22281_ 12.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 500.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 12.0D);
    }

    /**
     * Forwards m_6084_ unchanged, so it reports whatever the inherited check reports.
     */
    public boolean isBossAlive() {
        return this.m_6084_();
    }
}
