/*
 * A hostile mob that keeps Monster's behaviour unchanged; the only code of its own is the
 * constructor and an attribute builder.
 */
package com.veltatec.origin.Enitiy;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class CustomBoss extends Monster {
    public CustomBoss(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from Monster's base attribute builder and sets f_22276_ to 300, f_22279_ to 0.3 and
     * f_22281_ to 10, then returns the builder unbuilt for the caller to finish.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 300.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 10.0D);
    }
}
