/*
 * Applies two effects each tick to a server player wearing the curio. Every 600 ticks it grants a
 * long effect at a high amplifier, and on every tick inside the hurt window it damages the player
 * again by 4% of their maximum health. The two checks are independent, and both are evaluated on
 * every tick.
 */
package com.veltatec.origin.item.custom.cur;

import com.veltatec.origin.Utils.LocalUtil;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class TcwvItem extends Item implements ICurioItem {
    public TcwvItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level pLevel, List<Component> list, TooltipFlag flag) {
        list.add(LocalUtil.returnner("tcwv.tcwv1"));
        list.add(LocalUtil.returnner("tcwv.tcwv2"));
        super.m_7373_(stack, pLevel, list, flag);
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        // 确保实体是服务端玩家
        if (slotContext.entity() instanceof ServerPlayer player) {
            // 30秒（20刻×30=600刻触发一次）
            if (player.f_19797_ % 600 == 0) {
                // 伤害吸收
                player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 640, 10));
            }
            // 检查玩家是否刚受到伤害（f_20916_ > 0表示处于受伤状态）
            if (player.f_20916_ > 0 && !player.m_9236_().f_46443_) {
                // 计算最大生命值的4%
                float extraDamage = player.m_21233_() * 0.04f;
                // 对玩家造成额外伤害
                player.m_6469_(
                        new DamageSource(
                                player.m_9236_().m_9598_()
                                        .m_175515_(Registries.f_268580_)
                                        .m_246971_(DamageTypes.f_268515_)
                        ),
                        extraDamage
                );
            }
        }
    }
}
