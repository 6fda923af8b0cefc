// Stand-in for Minecraft's LookControl: keeps what it looks at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    public Entity lookAt;

    public void m_148051_(Entity entity) { lookAt = entity; }
}
