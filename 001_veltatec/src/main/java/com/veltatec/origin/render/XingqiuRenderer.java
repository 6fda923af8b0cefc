/*
 * Gives XingqiuEntity a renderer that keeps EntityRenderer's behaviour and returns one fixed
 * texture location from origincore.rl for the texture query.
 */
package com.veltatec.origin.render;

import com.veltatec.origin.Enitiy.Enitiycz.XingqiuEntity;
import com.veltatec.origin.origincore;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class XingqiuRenderer extends EntityRenderer<XingqiuEntity> {
    public XingqiuRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * No per-entity state is consulted, so every XingqiuEntity resolves to this same path.
     */
    @Override
    public ResourceLocation m_5478_(XingqiuEntity entity) {
        return origincore.rl("textures/entity/xingqiu.png");
    }
}
