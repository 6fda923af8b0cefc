/*
 * Gives OrbitingMagicBullet a renderer that keeps EntityRenderer's behaviour and only answers the
 * texture query, with the same location built through origincore.rl every time.
 */
package com.veltatec.origin.render;

import com.veltatec.origin.Enitiy.Enitiycz.OrbitingMagicBullet;
import com.veltatec.origin.origincore;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class OrbitingMagicBulletRenderer extends EntityRenderer<OrbitingMagicBullet> {
    public OrbitingMagicBulletRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * The entity argument is ignored, so a change to this path applies to every bullet at once.
     */
    @Override
    public ResourceLocation m_5478_(OrbitingMagicBullet entity) {
        return origincore.rl("textures/entity/orbiting_magic_bullet.png");
    }
}
