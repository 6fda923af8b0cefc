// Stand-in for Minecraft's LookAtPlayerGoal: looking around is not simulated.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class LookAtPlayerGoal extends Goal {
    public LookAtPlayerGoal(Mob mob, Class<? extends Player> lookAtType, float range) { }

    @Override
    public boolean m_8036_() { return false; }
}
