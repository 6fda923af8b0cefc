/*
 * Defines an item whose use, when level.f_46443_ is false, adds 30 plus 32% of maxHealth to the
 * player's current value, limited to maxHealth. It then calls the cooldown setter with this item
 * and 250 and sends dew.heal8. The tooltip line dew8.line1 comes from LocalUtil.returnner.
 */
package com.veltatec.origin.item.custom.dew;

import com.veltatec.origin.Utils.LocalUtil;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class Dew8 extends Item {
    public Dew8(Properties pProperties) {
        super(pProperties);
    }
    /**
     * Puts dew8.line1 into the list before super.m_7373_ adds its own lines.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level pLevel, List<Component> list, TooltipFlag flag) {
        list.add(LocalUtil.returnner("dew8.line1"));
        super.m_7373_(stack, pLevel, list, flag);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        // Outside this branch, nothing but the return runs.
        if (!level.f_46443_) {
            // 血量恢复逻辑
            float maxHealth = player.m_21233_();
            float fixedHeal = 30.0F;     // 固定恢复30点
            float percentHeal = maxHealth * 0.32f; // 恢复32%最大生命值

            // Example with maxHealth 50 and a current value of 5: 5 + 30 + 16 = 51, just over, so
            // the cap sets 50.
            player.m_21153_(Math.min(
                    player.m_21223_() + fixedHeal + percentHeal,
                    maxHealth
            ));

            // 非创造模式下调用 shrink（数量为 0，不消耗物品）
            if (!player.m_7500_()) {
                itemStack.m_41774_(0);
            }

            // 冷卻设定
            player.m_36335_().m_41524_(this, 250);

            // 提示
            player.m_213846_(returnner("dew.heal8"));
        }
        // Same stack on both paths, paired with the flag from level.m_5776_().
        return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
    }
    /**
     * Builds the message from Tooltip.origincore.dew.heal8, resolved to fixed text with getString
     * and then wrapped.
     */
    private static Component returnner(String key) {
        return Component.m_237113_(Component.m_237115_("Tooltip.origincore." + key).getString());
    }
}
