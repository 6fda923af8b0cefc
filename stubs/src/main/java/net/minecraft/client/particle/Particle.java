// Stand-in for Minecraft's Particle: ages each tick.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected int f_107224_;
    protected int f_107225_;
    protected float f_107231_;
    protected float f_107204_;

    /**
     * Ignores every argument; Minecraft's Particle stores its level and position.
     */
    protected Particle(ClientLevel level, double x, double y, double z) { }

    public void m_5989_() { f_107224_++; }

    public abstract ParticleRenderType m_7556_();
}
