/*
 * Registers one particle type, rotatable_particle; RotatableParticle.Provider is the client-side
 * class that turns its spawns into particles.
 */
package com.veltatec.origin.core.particle;

import com.veltatec.origin.origincore;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class OriginParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, origincore.MODID);

    /**
     * SimpleParticleType carries no extra data, so a spawn passes only position and velocity on to
     * a provider.
     */
    public static final RegistryObject<SimpleParticleType> ROTATABLE_PARTICLE = PARTICLE_TYPES.register("rotatable_particle",
            () -> new SimpleParticleType(false));
}
