/*
 * Gives MfdanEntity a renderer that adds no drawing of its own to EntityRenderer and answers the
 * texture query with one fixed location in the mod's namespace.
 */
package com.veltatec.origin.render;

import com.veltatec.origin.Enitiy.Enitiycz.MfdanEntity;
import com.veltatec.origin.origincore;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class MfdanRenderer extends EntityRenderer<MfdanEntity> {
    public MfdanRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * The entity argument is never read, so every instance of the type maps to the same texture
     * path.
     */
    @Override
    public ResourceLocation m_5478_(MfdanEntity entity) {
        return origincore.rl("textures/entity/mfdan.png");
    }
}
