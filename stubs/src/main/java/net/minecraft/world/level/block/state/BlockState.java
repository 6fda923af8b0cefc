// Stand-in for Minecraft's BlockState: a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BlockState extends BlockBehaviour.BlockStateBase {
    private final Block block;
    private final Map<IntegerProperty, Integer> values;

    public BlockState(Block block, Map<IntegerProperty, Integer> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() { return block; }

    public Integer m_61143_(IntegerProperty property) {
        if (!values.containsKey(property)) { throw new IllegalArgumentException("Cannot get property " + property.name + " as it does not exist in " + block); }
        return values.get(property);
    }

    /**
     * Builds a new state on each call, so equal states are distinct objects; Minecraft hands back
     * one shared instance per combination of values.
     */
    public BlockState m_61124_(IntegerProperty property, Integer value) {
        if (!values.containsKey(property) || value < property.min || value > property.max) { throw new IllegalArgumentException("Cannot set property " + property.name + " to " + value + " on " + block); }
        Map<IntegerProperty, Integer> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }
}
