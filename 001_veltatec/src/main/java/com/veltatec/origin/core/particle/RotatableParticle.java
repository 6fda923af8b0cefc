/*
 * A client-only sprite particle: the Provider builds one per spawn and passes on a shared sprite
 * set, and each tick adds a fixed step to its roll.
 */
package com.veltatec.origin.core.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A sprite particle whose roll turns by ROLL_SPEED each tick while it lives.
 */
public class RotatableParticle extends TextureSheetParticle {
    /**
     * Radians per tick, so ten ticks turn the sprite by 1.0 radian.
     */
    private static final float ROLL_SPEED = 0.1F;

    protected RotatableParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
        super(level, x, y, z);
        // f_107225_ is set to 40 here, and the sprite is picked from the set passed in.
        this.f_107225_ = 40;
        this.m_108335_(sprites);
    }

    @Override
    public void m_5989_() {
        // The base tick runs first, then the roll is updated.
        super.m_5989_();
        // The old roll is copied before it grows, so the two fields always differ by exactly
        // ROLL_SPEED after a tick; for example 0.3 and 0.4.
        this.f_107204_ = this.f_107231_;
        this.f_107231_ += ROLL_SPEED;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        /**
         * One sprite set is shared by every particle this provider creates.
         */
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                double dx, double dy, double dz) {
            // The velocity arguments dx, dy and dz are ignored; each particle starts from its
            // position alone.
            return new RotatableParticle(level, x, y, z, this.sprites);
        }
    }
}
