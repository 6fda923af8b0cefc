/*
 * Holds only one constant: the level key for mining_world in the mod's namespace; the class
 * defines no item behaviour.
 */
package com.veltatec.origin.item.custom;

import com.veltatec.origin.origincore;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class TeleportationItem {
    // 矿洞世界（data/origincore/dimension/mining_world.json）
    public static final ResourceKey<Level> MINING_WORLD_DIMENSION = ResourceKey.m_135785_(Registries.f_256858_, origincore.rl("mining_world"));
}
