/*
 * Registers the mod's general items: one seed item that places the blueberry crop block, and eight
 * Dew items numbered 2 to 9, each built with default Item.Properties. Every entry is a supplier,
 * so the item objects are created only when the registry event runs. GUANG's supplier calls
 * ModBlocks.BLUEBERRY_CROP.get(), which needs the block register to be attached as well. ITEMS
 * shares the item registry and mod id with QbModItems.ITEMS, so names must not repeat across the
 * two classes.
 */
package com.veltatec.origin.item;

import com.veltatec.origin.block.ModBlocks;
import com.veltatec.origin.item.custom.dew.Dew2;
import com.veltatec.origin.item.custom.dew.Dew3;
import com.veltatec.origin.item.custom.dew.Dew4;
import com.veltatec.origin.item.custom.dew.Dew5;
import com.veltatec.origin.item.custom.dew.Dew6;
import com.veltatec.origin.item.custom.dew.Dew7;
import com.veltatec.origin.item.custom.dew.Dew8;
import com.veltatec.origin.item.custom.dew.Dew9;
import com.veltatec.origin.origincore;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * ModCreativeModeTab reads this register's entries to fill the tab, so every item declared
     * here is listed there.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, origincore.MODID);

    // 蓝莓种子：种下蓝莓作物
    public static final RegistryObject<Item> GUANG = ITEMS.register("guang",
            () -> new ItemNameBlockItem(ModBlocks.BLUEBERRY_CROP.get(), new Item.Properties()));

    /**
     * Each Dew class gets plain default properties, so any special behaviour must come from the
     * class itself.
     */
    public static final RegistryObject<Item> DEW2 = ITEMS.register("dew2", () -> new Dew2(new Item.Properties()));
    public static final RegistryObject<Item> DEW3 = ITEMS.register("dew3", () -> new Dew3(new Item.Properties()));
    public static final RegistryObject<Item> DEW4 = ITEMS.register("dew4", () -> new Dew4(new Item.Properties()));
    public static final RegistryObject<Item> DEW5 = ITEMS.register("dew5", () -> new Dew5(new Item.Properties()));
    public static final RegistryObject<Item> DEW6 = ITEMS.register("dew6", () -> new Dew6(new Item.Properties()));
    public static final RegistryObject<Item> DEW7 = ITEMS.register("dew7", () -> new Dew7(new Item.Properties()));
    public static final RegistryObject<Item> DEW8 = ITEMS.register("dew8", () -> new Dew8(new Item.Properties()));
    public static final RegistryObject<Item> DEW9 = ITEMS.register("dew9", () -> new Dew9(new Item.Properties()));

    /**
     * Must be called with the mod event bus; until then none of the suppliers above run.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
