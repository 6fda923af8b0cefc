/*
 * The phase-two boss mob, built the same way as DenLisBoss: a plain Monster constructor, its own
 * attribute values and an isBossAlive accessor.
 */
package com.veltatec.origin.Enitiy;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Phase two of the Den Lis boss; its music takes over from phase one.
 */
public class DenLisTwo extends Monster {
    public DenLisTwo(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * All three values are above phase one's: f_22276_ 800 against 500, f_22279_ 0.35 against 0.3,
     * and f_22281_ 16 against 12.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 800.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 16.0D);
    }

    /**
     * Has the same body as DenLisBoss.isBossAlive and returns m_6084_ as it is.
     */
    public boolean isBossAlive() {
        return this.m_6084_();
    }
}
