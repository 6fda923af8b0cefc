/*
 * While the curio is worn, sets a server player's ability flag on every tick and syncs it to the
 * client. While the player is in the hurt window, it also reapplies four short effects.
 * Unequipping clears that flag and the current flying flag and syncs again, but only outside
 * creative mode, so creative players keep their flight. Tick and unequip share nothing except the
 * player's ability fields.
 */
package com.veltatec.origin.item.custom.cur;

import com.veltatec.origin.Utils.LocalUtil;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class WnfItem extends Item implements ICurioItem {
    public WnfItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level pLevel, List<Component> list, TooltipFlag flag) {
        list.add(LocalUtil.returnner("wnf.wnf1"));
        list.add(LocalUtil.returnner("wnf.wnf2"));
        super.m_7373_(stack, pLevel, list, flag);
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        // 确保实体是服务端玩家
        if (slotContext.entity() instanceof ServerPlayer player) {
            // 允许玩家飞行
            player.m_150110_().f_35936_ = true;
            // 同步玩家的能力到客户端
            player.m_6885_();
            // 检查玩家是否刚受到伤害（f_20916_ > 0表示处于受伤状态）
            if (player.f_20916_ > 0 && !player.m_9236_().f_46443_) {
                // 失明
                // Each of the four effects lasts 40 ticks at amplifier 0 and is reapplied every
                // tick while f_20916_ > 0, so they run 40 ticks past that window.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0));
                // 黑暗
                player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 40, 0));
                // 反胃
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 40, 0));
                // 发光
                player.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 40, 0));
            }
        }
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        // 确保实体是服务端玩家
        if (slotContext.entity() instanceof ServerPlayer player) {
            // 检查玩家是否处于创造模式
            if (!player.m_7500_()) {
                // 非创造模式，关闭飞行能力
                player.m_150110_().f_35936_ = false;
                // 非创造模式，停止飞行
                player.m_150110_().f_35935_ = false;
                // 同步玩家的能力到客户端
                player.m_6885_();
            }
        }
    }
}
