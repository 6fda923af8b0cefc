// Stand-in for Minecraft's FloatGoal: the stand-in has no water, so it never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) { }

    @Override
    public boolean m_8036_() { return false; }
}
