/*
 * A second item register holding five items, each built from its own class with default
 * properties.
 */
package com.veltatec.origin.item;

import com.veltatec.origin.item.custom.cur.RineItem;
import com.veltatec.origin.item.custom.cur.RtadiItem;
import com.veltatec.origin.item.custom.cur.StwfjItem;
import com.veltatec.origin.item.custom.cur.TcwvItem;
import com.veltatec.origin.item.custom.cur.WnfItem;
import com.veltatec.origin.origincore;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The curios worn in the magic_ring slots.
 */
public class QbModItems {
    /**
     * Uses the same item registry and mod id as ModItems.ITEMS but is a separate register, so it
     * needs its own register(bus) call.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, origincore.MODID);

    public static final RegistryObject<Item> RINE = ITEMS.register("rine", () -> new RineItem(new Item.Properties()));
    public static final RegistryObject<Item> RTADI = ITEMS.register("rtadi", () -> new RtadiItem(new Item.Properties()));
    public static final RegistryObject<Item> STWFJ = ITEMS.register("stwfj", () -> new StwfjItem(new Item.Properties()));
    public static final RegistryObject<Item> TCWV = ITEMS.register("tcwv", () -> new TcwvItem(new Item.Properties()));
    public static final RegistryObject<Item> WNF = ITEMS.register("wnf", () -> new WnfItem(new Item.Properties()));

    /**
     * Attaches this register to the bus; ModItems.register does not cover it.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
