// Stand-in for Minecraft's Block: builds its state definition and default state.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
        m_7926_(builder);
        Map<IntegerProperty, Integer> values = new HashMap<>();
        builder.properties.forEach(p -> values.put(p, p.min));
        this.defaultState = new BlockState(this, values);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { }

    public final BlockState m_49966_() { return defaultState; }

    /**
     * Returns null, where Minecraft gives the block's item, or air when it has none.
     */
    @Override
    public Item m_5456_() { return null; }
}
