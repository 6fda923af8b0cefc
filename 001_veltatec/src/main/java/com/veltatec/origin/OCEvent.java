/*
 * Keeps players in adventure mode inside the mining dimension and gives back their earlier game
 * mode when they leave it. The dimension-change handler saves the current mode on entry and
 * restores it on exit, the respawn handler restores it when a player respawns outside that
 * dimension, and the tick handler forces adventure mode again on each end-phase tick while the
 * player is inside. All three handlers share previousGameModes, keyed by player UUID.
 */
package com.veltatec.origin;

import com.veltatec.origin.item.custom.TeleportationItem;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class OCEvent {
    // 保存玩家进入矿洞前的游戏模式
    private static final Map<UUID, GameType> previousGameModes = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // 玩家进入矿洞世界时
            if (event.getTo().equals(TeleportationItem.MINING_WORLD_DIMENSION)) {
                // 保存之前的游戏模式并设置冒险模式
                previousGameModes.put(player.m_20148_(), player.f_8941_.m_9290_());
                player.m_143403_(GameType.ADVENTURE);
            }
            // 玩家离开矿洞世界时
            else if (event.getFrom().equals(TeleportationItem.MINING_WORLD_DIMENSION)) {
                // 恢复之前的游戏模式
                GameType previousMode = previousGameModes.getOrDefault(player.m_20148_(), GameType.SURVIVAL);
                player.m_143403_(previousMode);
                previousGameModes.remove(player.m_20148_());
            }
        }
    }

    /**
     * Dying in the mining world and respawning elsewhere fires no dimension change, so the saved
     * mode is restored here.
     */
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player
                && !player.m_9236_().m_46472_().equals(TeleportationItem.MINING_WORLD_DIMENSION)
                && previousGameModes.containsKey(player.m_20148_())) {
            // remove returns the saved mode and clears the entry in one step. The containsKey
            // check above makes sure a value was stored.
            player.m_143403_(previousGameModes.remove(player.m_20148_()));
        }
    }

    /**
     * 在每个tick中检查玩家是否在矿世界中，如果是则确保其处于冒险模式
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Limiting the handler to the END phase means it runs once per player tick instead of
        // twice.
        if (event.phase != TickEvent.Phase.END) return;

        if (event.player instanceof ServerPlayer player) {
            // 检查玩家是否在矿洞世界
            if (player.m_9236_().m_46472_().equals(TeleportationItem.MINING_WORLD_DIMENSION)) {
                // 如果不是冒险模式，则设为冒险模式
                if (player.f_8941_.m_9290_() != GameType.ADVENTURE) {
                    player.m_143403_(GameType.ADVENTURE);
                }
            }
        }
    }
}
