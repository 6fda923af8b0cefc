/*
 * Gives MissileEntity a renderer that adds no drawing of its own to EntityRenderer and answers the
 * texture query with one fixed location built by origincore.rl.
 */
package com.veltatec.origin.render;

import com.veltatec.origin.Enitiy.Enitiycz.MissileEntity;
import com.veltatec.origin.origincore;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class MissileEntityRenderer extends EntityRenderer<MissileEntity> {
    public MissileEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * The entity is never inspected, so missiles in any state share this one texture path.
     */
    @Override
    public ResourceLocation m_5478_(MissileEntity entity) {
        return origincore.rl("textures/entity/missile.png");
    }
}
