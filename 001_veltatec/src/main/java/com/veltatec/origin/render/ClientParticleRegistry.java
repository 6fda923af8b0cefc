package com.veltatec.origin.render;

import com.veltatec.origin.core.particle.OriginParticles;
import com.veltatec.origin.core.particle.RotatableParticle;
import com.veltatec.origin.origincore;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = origincore.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
class ClientParticleRegistry {

    /**
     * Binds the rotatable particle type to its sprite-set provider on the client. Unlike the
     * entity renderers, the particle registry entry is read with get() and no isPresent check, so
     * it must already be registered when this event fires.
     */
    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        // 注册可旋转粒子的提供者
        event.registerSpriteSet(OriginParticles.ROTATABLE_PARTICLE.get(), RotatableParticle.Provider::new);
        // The log line confirms that the provider was added.
        origincore.LOGGER.info("Registered rotatable particle provider");
    }
}
