/*
 * A plain EntityRenderer for the magic circle that overrides only the texture lookup and adds no
 * drawing code of its own.
 */
package com.veltatec.origin.render;

import com.veltatec.origin.Enitiy.Enitiycz.MagicCircleEntity;
import com.veltatec.origin.origincore;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class MagicCircleRenderer extends EntityRenderer<MagicCircleEntity> {
    public MagicCircleRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(MagicCircleEntity entity) {
        // Returns the same path for every circle, whatever its age.
        return origincore.rl("textures/entity/magic_circle.png");
    }
}
