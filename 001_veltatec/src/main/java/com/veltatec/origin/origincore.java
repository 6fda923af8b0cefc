/*
 * Mod entry point. The constructor registers containers, entities, sounds, particles, items,
 * blocks and creative tabs on the mod bus, adds the Curios data generation listener and sets up
 * networking. It then subscribes both this instance and the class to the Forge bus. The instance
 * handlers add the test magic circle command, and the static login handler gives each player a
 * Patchouli book once, tracked by a flag in the player's persistent data. rl builds ids in the
 * origincore namespace.
 */
package com.veltatec.origin;

import com.mojang.logging.LogUtils;
import com.veltatec.curios.data.CuriosDataGen;
import com.veltatec.origin.Enitiy.EnitiyRegister.ModEnitiyRegister;
import com.veltatec.origin.block.ModBlocks;
import com.veltatec.origin.command.TestMagicCircleCommand;
import com.veltatec.origin.core.ModSounds;
import com.veltatec.origin.core.Registration;
import com.veltatec.origin.core.particle.OriginParticles;
import com.veltatec.origin.item.ModCreativeModeTab;
import com.veltatec.origin.item.ModItems;
import com.veltatec.origin.item.QbModItems;
import com.veltatec.origin.network.ModNetworking;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

import vazkii.patchouli.api.PatchouliAPI;

@Mod(origincore.MODID)
public class origincore {
    public static final String MODID = "origincore";
    public static final Logger LOGGER = LogUtils.getLogger();

    public origincore() {
        // 调试输出：检查主模组类是否被加载
        System.out.println("[OriginCore] Main mod class constructor called!");

        // 检查 Mixin 是否工作
        System.out.println("[OriginCore] Checking if Mixin is loaded...");

        // Every register call below uses this same mod bus. ModNetworking.register is the
        // exception, since it takes no bus.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        Registration.CONTAINERS.register(bus);

        ModEnitiyRegister.ENTITIES.register(bus);
        ModSounds.SOUNDS.register(bus);
        OriginParticles.PARTICLE_TYPES.register(bus);
        ModItems.register(bus);
        QbModItems.register(bus);
        ModBlocks.register(bus);
        bus.addListener(CuriosDataGen::gatherData);
        ModCreativeModeTab.register(bus);
        ModNetworking.register();

        // Instance registration subscribes the non-static handlers of this class, which are server
        // start and command registration; the class registration subscribes the static login handler.
        MinecraftForge.EVENT_BUS.register(this); // ✅ 让 Forge 监听事件
        MinecraftForge.EVENT_BUS.register(origincore.class);

    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

    @SubscribeEvent
    public void onCommandsRegister(RegisterCommandsEvent event) {
        TestMagicCircleCommand.register(event.getDispatcher());
    }

    /**
     * For example, rl("item/empty_ring_slot") gives origincore:item/empty_ring_slot.
     */
    public static ResourceLocation rl(String path) {
        return new ResourceLocation(MODID, path);
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Runs only on the server, so the book and the flag are never set from the client.
        if (event.getEntity().m_9236_().f_46443_)
            return;
        Player player = event.getEntity();
        CompoundTag data = player.getPersistentData();
        // The flag is saved in the player's persistent data under this key.
        String key = "tianyi_has_book";

        // The book is given on each login until m_128379_ below stores true under the key.
        if (!data.m_128471_(key)) {
            // 获取 Patchouli 手册（ResourceLocation 必须与 JSON 里的 filename 一致）
            ItemStack book = PatchouliAPI.get().getBookStack(new ResourceLocation(MODID, "or.book.name"));
            player.m_150109_().m_36054_(book);
            data.m_128379_(key, true);
        }
    }
}
