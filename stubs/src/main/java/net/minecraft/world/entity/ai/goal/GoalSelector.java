// Stand-in for Minecraft's GoalSelector: starts, ticks and stops goals in priority order.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final TreeMap<Integer, Set<Goal>> goals = new TreeMap<>();
    private final Set<Goal> running = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) { goals.computeIfAbsent(priority, p -> new LinkedHashSet<>()).add(goal); }

    /**
     * Ignores control flags, so goals at all priorities run together; Minecraft lets only one goal
     * hold each flag at a time.
     */
    public void m_25373_() {
        for (Set<Goal> atPriority : goals.values()) {
            for (Goal goal : atPriority) {
                if (running.contains(goal)) {
                    if (goal.m_8045_()) { goal.m_8037_(); } else {
                        goal.m_8041_();
                        running.remove(goal);
                    }
                } else if (goal.m_8036_()) {
                    running.add(goal);
                    goal.m_8056_();
                    goal.m_8037_();
                }
            }
        }
    }
}
