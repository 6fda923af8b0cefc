/*
 * Gives a curio item two behaviours. While it is worn, the server-side tick heals the player by
 * half their maximum health once every 600 ticks. A nested static handler on the event bus doubles
 * incoming damage on a 40% roll for any player who has the item in a curio slot. The tick and the
 * handler share no state, and the handler finds the item by scanning the curios inventory on each
 * hurt event.
 */
package com.veltatec.origin.item.custom.cur;

import com.veltatec.origin.Utils.LocalUtil;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class RineItem extends Item implements ICurioItem {
    public RineItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level pLevel, List<Component> list, TooltipFlag flag) {
        // Two localised lines are added before whatever the superclass adds.
        list.add(LocalUtil.returnner("rine.rine1"));
        list.add(LocalUtil.returnner("rine.rine2"));
        super.m_7373_(stack, pLevel, list, flag);
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        // 确保实体是服务端玩家
        if (slotContext.entity() instanceof ServerPlayer player) {
            // 30秒（20刻×30=600刻触发一次）
            if (player.f_19797_ % 600 == 0) {
                // 计算最大生命值一半的治疗量
                float healAmount = player.m_21233_() * 0.5f;
                // 治疗玩家
                player.m_5634_(healAmount);
            }
        }
    }

    @Mod.EventBusSubscriber
    public static class RineEventHandler {
        @SubscribeEvent
        public static void onLivingHurt(LivingHurtEvent event) {
            if (event.getEntity() instanceof Player player) {
                // A player without a curios inventory yields an empty optional, so the damage is
                // left as it was.
                CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
                    // 检查玩家是否装备了该Item
                    boolean hasItem = handler.findFirstCurio(stack
                            -> stack.m_41720_() instanceof RineItem
                    ).isPresent();

                    // The random float lies in [0, 1), so values below 0.4 cover 40% of rolls;
                    // when the roll succeeds, 6 damage becomes 12.
                    if (hasItem && player.m_217043_().m_188501_() < 0.4f) {
                        // 40%概率使受到的伤害翻倍
                        event.setAmount(event.getAmount() * 2.0f);
                    }
                });
            }
        }
    }
}
