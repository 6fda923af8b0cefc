/*
 * Draws CustomBoss with a HumanoidModel baked from the ModelLayers.f_171162_ layer and one fixed
 * texture.
 */
package com.veltatec.origin.render;

import com.veltatec.origin.Enitiy.CustomBoss;
import com.veltatec.origin.origincore;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

// 玩家形状的人形模型
public class CustomBossRenderer extends HumanoidMobRenderer<CustomBoss, HumanoidModel<CustomBoss>> {
    public CustomBossRenderer(EntityRendererProvider.Context context) {
        // The final argument, 0.5, is the shadow radius passed to HumanoidMobRenderer.
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(CustomBoss entity) {
        // Every CustomBoss gets this same path, so all instances look alike.
        return origincore.rl("textures/entity/custom_boss.png");
    }
}
