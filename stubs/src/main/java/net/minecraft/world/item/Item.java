// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
    /**
     * Ignores its properties, where Minecraft reads stack size and durability from them.
     */
    public Item(Properties properties) { }

    @Override
    public Item m_5456_() { return this; }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) { }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand)); }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    public static class Properties { }
}
