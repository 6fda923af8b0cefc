/*
 * Scales a server player's attack damage every tick from their negative state. That state is set
 * by any harmful effect, or by any equipment stack carrying a binding or vanishing curse
 * enchantment, and it swaps the bonus for a 60% penalty. Each tick first finds that state, then
 * clears all three of its attribute modifiers by UUID. It then adds back either the penalty, or
 * the base bonus plus a bonus per beneficial effect. Unequipping clears the same three UUIDs, so
 * these constants are the only link between adding and removing.
 */
package com.veltatec.origin.item.custom.cur;

import com.veltatec.origin.Utils.LocalUtil;

import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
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

public class RtadiItem extends Item implements ICurioItem {
    // 属性修改标识符
    private static final UUID BASE_BOOST_UUID = UUID.fromString("20060933-1111-1111-1111-20060933");
    private static final UUID CURSE_PENALTY_UUID = UUID.fromString("20060933-2222-2222-2222-20060933");
    private static final UUID BONUS_BOOST_UUID = UUID.fromString("20060933-3333-3333-3333-20060933");

    public RtadiItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level pLevel, List<Component> list, TooltipFlag flag) {
        list.add(LocalUtil.returnner("rtadi.rtadi1"));
        list.add(LocalUtil.returnner("rtadi.rtadi2"));
        super.m_7373_(stack, pLevel, list, flag);
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        if (slotContext.entity() instanceof ServerPlayer player) {
            // 检测负面状态（效果 + 诅咒装备）
            boolean hasNegativeEffect = false;

            // 检测负面效果
            for (MobEffectInstance effect : player.m_21220_()) {
                // One harmful effect is enough to count as negative, hence the break; neutral
                // effects count as neither.
                if (effect.m_19544_().m_19483_() == MobEffectCategory.HARMFUL) {
                    hasNegativeEffect = true;
                    break;
                }
            }

            // 检测诅咒装备
            if (!hasNegativeEffect) {
                // This scan is skipped once an effect has already set the flag, and the first
                // cursed stack ends it.
                for (ItemStack equip : player.m_20158_()) {
                    // Each enchantment entry is a compound tag whose "id" string is compared with
                    // the two curse ids; entries of any other tag type are ignored.
                    if (equip.m_41785_().stream().anyMatch(tag ->
                            tag instanceof CompoundTag enchantment
                                    && ("minecraft:binding_curse".equals(enchantment.m_128461_("id"))
                                    || "minecraft:vanishing_curse".equals(enchantment.m_128461_("id"))))) {
                        hasNegativeEffect = true;
                        break;
                    }
                }
            }

            // 应用属性修改
            AttributeInstance damage = player.m_21051_(Attributes.f_22281_);
            // Removing all three every tick makes the modifiers track the current state instead of
            // stacking from tick to tick; removing a UUID that is absent leaves the attribute as
            // it was.
            damage.m_22120_(BASE_BOOST_UUID);
            damage.m_22120_(CURSE_PENALTY_UUID);
            damage.m_22120_(BONUS_BOOST_UUID);

            if (hasNegativeEffect) {
                // 诅咒惩罚
                damage.m_22125_(new AttributeModifier(CURSE_PENALTY_UUID,
                        "rtadi_curse_penalty", -0.6,
                        AttributeModifier.Operation.MULTIPLY_TOTAL));
            } else {
                // 基础增益（20%）
                damage.m_22125_(new AttributeModifier(BASE_BOOST_UUID,
                        "rtadi_base_boost", 0.2,
                        AttributeModifier.Operation.MULTIPLY_TOTAL));

                // 额外增益（2%/有益效果）
                long beneficialCount = player.m_21220_().stream()
                        .filter(e -> e.m_19544_().m_19486_())
                        .count();
                // With three beneficial effects the bonus is 0.06, and the two modifiers multiply
                // separately: 1.2 × 1.06 = 1.272 times the damage. With no beneficial effects the
                // bonus is 0 and changes nothing.
                float bonus = beneficialCount * 0.02F;
                damage.m_22125_(new AttributeModifier(BONUS_BOOST_UUID,
                        "rtadi_bonus_boost", bonus,
                        AttributeModifier.Operation.MULTIPLY_TOTAL));
            }
        }
    }

    // 卸下Item时移除属性
    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        // Once the tick stops running, this is what strips whichever of the three modifiers the
        // last tick left on the attribute.
        if (slotContext.entity() instanceof ServerPlayer player) {
            AttributeInstance damage = player.m_21051_(Attributes.f_22281_);
            damage.m_22120_(BASE_BOOST_UUID);
            damage.m_22120_(CURSE_PENALTY_UUID);
            damage.m_22120_(BONUS_BOOST_UUID);
        }
    }
}
