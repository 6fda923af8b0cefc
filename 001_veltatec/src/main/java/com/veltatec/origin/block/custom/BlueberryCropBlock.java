/*
 * Crop block whose growth stage is an integer age from 0 to 6; its overrides give the base crop
 * class this property, the top value 6 and the ModItems.GUANG item, and add the property to the
 * block's state definition so its states can carry it.
 */
package com.veltatec.origin.block.custom;

import com.veltatec.origin.item.ModItems;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BlueberryCropBlock extends CropBlock {
    /**
     * The 0 to 6 range matches the maximum returned below, so the highest age a state can hold is
     * the fully grown one.
     */
    public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 6);

    public BlueberryCropBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected ItemLike m_6404_() {
        return ModItems.GUANG.get();
    }

    @Override
    public IntegerProperty m_7959_() {
        return AGE;
    }

    @Override
    public int m_7419_() {
        return 6; // 最大成熟度
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AGE);
    }
}
