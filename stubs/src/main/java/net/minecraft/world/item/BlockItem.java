// Stand-in for Minecraft's BlockItem: places its block's default state where it is used.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        context.m_43725_().m_7731_(context.m_8083_(), block.m_49966_(), 11);
        context.m_43722_().m_41774_(1);
        return InteractionResult.SUCCESS;
    }
}
