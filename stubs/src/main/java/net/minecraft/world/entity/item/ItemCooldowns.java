// Stand-in for Minecraft's ItemCooldowns, counted in the owner's ticks.
package net.minecraft.world.entity.item;

import java.util.*;
import net.minecraft.world.item.Item;

public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();
    private int tickCount;

    public void m_41524_(Item item, int ticks) { cooldowns.put(item, tickCount + ticks); }

    public boolean m_41519_(Item item) { return cooldowns.getOrDefault(item, 0) > tickCount; }

    public void m_41518_() { tickCount++; }
}
