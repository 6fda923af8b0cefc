/*
 * A plain EntityRenderer for the laser cannon projectile; it adds no drawing code beyond the base
 * class and only names a texture.
 */
package com.veltatec.origin.render;

import com.veltatec.origin.Enitiy.Enitiycz.LaserCannonEntity;
import com.veltatec.origin.origincore;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class LaserCannonRenderer extends EntityRenderer<LaserCannonEntity> {
    public LaserCannonRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(LaserCannonEntity entity) {
        // Returns one fixed texture path for every instance.
        return origincore.rl("textures/entity/laser_cannon.png");
    }
}
