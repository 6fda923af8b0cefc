/*
 * Generates Curios slot data for the origincore mod: it defines a "magic_ring" slot type with five
 * slots and gives that slot type to players. gatherData takes the generator, existing-file helper
 * and registry lookup from the event and hands all three to a private provider. Curios later calls
 * that provider's generate method to declare the slot and its entity binding.
 */
package com.veltatec.curios.data;

import com.veltatec.origin.origincore;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import top.theillusivec4.curios.api.CuriosDataProvider;

/**
 * Added once, by origincore, as a mod bus listener because GatherDataEvent fires there; on the
 * Forge bus this handler would never be called.
 */
public class CuriosDataGen {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // The first argument ties the provider to event.includeServer(), so a run that gathers
        // only client data never builds the Curios slot files.
        generator.addProvider(
                event.includeServer(),
                new CuriosDataProviderImpl(origincore.MODID, generator.getPackOutput(), existingFileHelper, lookupProvider));
    }

    private static class CuriosDataProviderImpl extends CuriosDataProvider {

        /**
         * The mod id is passed in from origincore.MODID, so the generated files fall under that
         * namespace.
         */
        public CuriosDataProviderImpl(String modId, PackOutput output, ExistingFileHelper fileHelper, CompletableFuture<HolderLookup.Provider> registries) {
            super(modId, output, fileHelper, registries);
        }

        /**
         * The id given to addSlots has to match the id given to createSlot, so players are bound
         * to the same five-slot "magic_ring" type that is declared just above.
         */
        @Override
        public void generate(HolderLookup.Provider registries, ExistingFileHelper fileHelper) {
            // 生成自定义饰品栏位数据

            // 戒指栏位
            createSlot("magic_ring")
                    .size(5) // 5个戒指槽位
                    .icon(origincore.rl("item/empty_ring_slot")) // 空槽位图标
                    .useNativeGui(true) // 使用原生界面
                    .renderToggle(true); // 渲染开关

            // 允许玩家实体使用这些栏位
            createEntities("magic_ring").addPlayer().addSlots("magic_ring");
        }
    }
}
