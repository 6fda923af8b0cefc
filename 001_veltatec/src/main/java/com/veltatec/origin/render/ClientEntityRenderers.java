/*
 * On the client only, binds each mod entity type to its renderer constructor while renderers are
 * being registered. Each binding first checks isPresent, so a type whose registry entry is absent
 * is skipped without a warning, instead of calling get() on it. Unlike the attribute handler,
 * nothing is logged in that case.
 */
package com.veltatec.origin.render;

import com.veltatec.origin.Enitiy.EnitiyRegister.ModEnitiyRegister;
import com.veltatec.origin.origincore;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps this subscriber from loading on a dedicated server, where client rendering
 * classes are absent.
 */
@Mod.EventBusSubscriber(modid = origincore.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
class ClientEntityRenderers {

    @SubscribeEvent
    public static void onEntityRenderersRegister(EntityRenderersEvent.RegisterRenderers event) {
        // 注册实体渲染器

        if (ModEnitiyRegister.CUSTOM_BOSS.isPresent()) {
            event.registerEntityRenderer(ModEnitiyRegister.CUSTOM_BOSS.get(), CustomBossRenderer::new);
        }

        if (ModEnitiyRegister.TIANYI.isPresent()) {
            // The TIANYI entry is drawn with FriendlyHumanoidRenderer, which matches the
            // FriendlyHumanoid attributes given to the same type in ModEntityAttributes.
            event.registerEntityRenderer(ModEnitiyRegister.TIANYI.get(), FriendlyHumanoidRenderer::new);
        }

        if (ModEnitiyRegister.MISSILE.isPresent()) {
            // MISSILE, MFDAN, ORBITING_MAGIC_BULLET and LASER_CANNON are the projectile types that
            // ArrowReflectorMixin exempts from reflection. They get renderers here but have no
            // attribute entry.
            event.registerEntityRenderer(ModEnitiyRegister.MISSILE.get(), MissileEntityRenderer::new);
        }

        // 注册 Den Lis Boss 渲染器
        if (ModEnitiyRegister.DEN_LIS_BOSS.isPresent()) {
            event.registerEntityRenderer(ModEnitiyRegister.DEN_LIS_BOSS.get(), DenLisBossRenderer::new);
        }

        // 注册 Den Lis Two 渲染器
        if (ModEnitiyRegister.DEN_LIS_TWO.isPresent()) {
            event.registerEntityRenderer(ModEnitiyRegister.DEN_LIS_TWO.get(), DenLisTwoRenderer::new);
        }

        // 注册 Mfdan 渲染器
        if (ModEnitiyRegister.MFDAN.isPresent()) {
            event.registerEntityRenderer(ModEnitiyRegister.MFDAN.get(), MfdanRenderer::new);
        }

        // 注册 OrbitingMagicBullet 渲染器
        if (ModEnitiyRegister.ORBITING_MAGIC_BULLET.isPresent()) {
            event.registerEntityRenderer(ModEnitiyRegister.ORBITING_MAGIC_BULLET.get(), OrbitingMagicBulletRenderer::new);
        }

        // 注册 LaserCannon 渲染器
        if (ModEnitiyRegister.LASER_CANNON.isPresent()) {
            event.registerEntityRenderer(ModEnitiyRegister.LASER_CANNON.get(), LaserCannonRenderer::new);
        }

        // 注册 MagicCircle 渲染器
        if (ModEnitiyRegister.MAGIC_CIRCLE.isPresent()) {
            // The magic circle entity drawn here is separate from the MagicCircleEffectPacket sent
            // through ModNetworking.
            event.registerEntityRenderer(ModEnitiyRegister.MAGIC_CIRCLE.get(), MagicCircleRenderer::new);
        }

        // 注册 Xingqiu 渲染器
        if (ModEnitiyRegister.XINGQIU.isPresent()) {
            event.registerEntityRenderer(ModEnitiyRegister.XINGQIU.get(), XingqiuRenderer::new);
        }
    }
}
