/*
 * Registers one creative tab with the GUANG item as its icon. Its contents are filled from the
 * entries of both item registers. Because the display lambda runs only when the tab is built, both
 * registers must already hold their items by then.
 */
package com.veltatec.origin.item;

import com.veltatec.origin.origincore;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTab {
    /**
     * A separate deferred register for creative tabs, under the same mod id as the other
     * registers.
     */
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, origincore.MODID);

    // 一个标签页，列出两个物品注册表中的全部物品
    public static final RegistryObject<CreativeModeTab> ORIGIN_TAB = TABS.register("origin_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.origincore"))
                    .m_257737_(() -> new ItemStack(ModItems.GUANG.get()))
                    .m_257501_((parameters, output) -> {
                        // ModItems' entries are added first and QbModItems' after them; a new item
                        // in either register appears here with no change to this file.
                        ModItems.ITEMS.getEntries().forEach(item -> output.m_246326_(item.get()));
                        QbModItems.ITEMS.getEntries().forEach(item -> output.m_246326_(item.get()));
                    })
                    .m_257652_());

    /**
     * Attaches the tab register to the bus; without this call the tab is never created.
     */
    public static void register(IEventBus bus) {
        TABS.register(bus);
    }
}
