/*
 * Owns the block register for the mod's one crop block. register(bus) must be called during mod
 * setup, because the seed item in ModItems calls BLUEBERRY_CROP.get() when its own supplier runs.
 */
package com.veltatec.origin.block;

import com.veltatec.origin.block.custom.BlueberryCropBlock;
import com.veltatec.origin.origincore;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, origincore.MODID);

    // 蓝莓作物，与小麦相同的方块属性
    public static final RegistryObject<Block> BLUEBERRY_CROP = BLOCKS.register("blueberry_crop",
            () -> new BlueberryCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_)));

    /**
     * Attaches the register to the given bus; until this call the crop block supplier never runs.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }
}
