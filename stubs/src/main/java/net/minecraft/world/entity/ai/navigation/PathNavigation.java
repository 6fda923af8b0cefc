// Stand-in for Minecraft's PathNavigation: keeps where it was sent, no pathfinding.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    public Vec3 target;

    public boolean m_5624_(Entity entity, double speed) {
        target = entity.m_20182_();
        return true;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        return true;
    }

    public void m_26573_() { target = null; }
}
