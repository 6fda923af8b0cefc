/*
 * Ties a worn curio to the server player's health. It adds 50 maximum health once, and while
 * current health is below 60% of the maximum it cuts attack damage by 55%. The tick adds or
 * removes the damage modifier only when its presence must change, so each UUID sits on its
 * attribute at most once. Unequipping removes both modifiers and lowers current health to the new
 * maximum if it would otherwise exceed it.
 */
package com.veltatec.origin.item.custom.cur;

import com.veltatec.origin.Utils.LocalUtil;

import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class StwfjItem extends Item implements ICurioItem {
    // 属性修改标识符
    private static final UUID HEALTH_MODIFIER_UUID = UUID.fromString("20060933-4444-4444-4444-20060933");
    private static final UUID DAMAGE_MODIFIER_UUID = UUID.fromString("20060933-5555-5555-5555-20060933");

    public StwfjItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level pLevel, List<Component> list, TooltipFlag flag) {
        list.add(LocalUtil.returnner("Stwfj.Stwfj1"));
        list.add(LocalUtil.returnner("Stwfj.Stwfj2"));
        super.m_7373_(stack, pLevel, list, flag);
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        if (slotContext.entity() instanceof ServerPlayer player) {
            // 计算生命值百分比
            float healthPercentage = player.m_21223_() / player.m_21233_();

            // 增加最大生命值（只添加一次）
            AttributeInstance maxHealth = player.m_21051_(Attributes.f_22276_);
            AttributeModifier healthModifier = maxHealth.m_22111_(HEALTH_MODIFIER_UUID);
            // The null check stops the +50 from being added again on later ticks.
            if (healthModifier == null) {
                maxHealth.m_22125_(new AttributeModifier(
                        HEALTH_MODIFIER_UUID,
                        "stwfj_health_boost",
                        50.0,
                        AttributeModifier.Operation.ADDITION
                ));
            }

            // 检查生命值是否低于60%
            AttributeInstance damage = player.m_21051_(Attributes.f_22281_);
            AttributeModifier damageModifier = damage.m_22111_(DAMAGE_MODIFIER_UUID);

            // With a base of 20 plus 50, the maximum is 70 and the threshold is 42. At 40 health
            // the ratio is about 0.571, so attack damage is multiplied by 1 - 0.55 = 0.45.
            if (healthPercentage < 0.6f && damageModifier == null) {
                // 生命值低于60%时，降低55%攻击伤害
                damage.m_22125_(new AttributeModifier(
                        DAMAGE_MODIFIER_UUID,
                        "stwfj_damage_reduction",
                        -0.55,
                        AttributeModifier.Operation.MULTIPLY_TOTAL
                ));
            } else if (healthPercentage >= 0.6f && damageModifier != null) {
                // 生命值恢复正常时，移除攻击伤害降低
                damage.m_22120_(DAMAGE_MODIFIER_UUID);
            }
        }
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        if (slotContext.entity() instanceof ServerPlayer player) {
            // 移除所有属性修改
            AttributeInstance maxHealth = player.m_21051_(Attributes.f_22276_);
            if (maxHealth.m_22111_(HEALTH_MODIFIER_UUID) != null) {
                maxHealth.m_22120_(HEALTH_MODIFIER_UUID);
                // 确保当前生命值不超过新的最大生命值
                float currentHealth = player.m_21223_();
                float newMaxHealth = player.m_21233_();
                // For example, 65 health with the maximum falling from 70 to 20 is set to 20.
                if (currentHealth > newMaxHealth) {
                    player.m_21153_(newMaxHealth);
                }
            }

            AttributeInstance damage = player.m_21051_(Attributes.f_22281_);
            // The check means removal only runs if the penalty was active when the item came off.
            if (damage.m_22111_(DAMAGE_MODIFIER_UUID) != null) {
                damage.m_22120_(DAMAGE_MODIFIER_UUID);
            }
        }
    }
}
