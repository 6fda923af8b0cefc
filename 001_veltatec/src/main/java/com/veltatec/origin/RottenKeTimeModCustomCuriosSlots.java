/*
 * Sends Curios a "register_type" inter-mod message during InterModEnqueueEvent on the mod bus. The
 * message asks for a "magic_ring" slot type with five slots and an icon at "item/empty_ring_slot".
 * The message is built by a supplier, so it is created only when the message is read.
 */
package com.veltatec.origin;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;

import top.theillusivec4.curios.api.SlotTypeMessage;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RottenKeTimeModCustomCuriosSlots {
    @SubscribeEvent
    public static void enqueueIMC(final InterModEnqueueEvent event) {
        InterModComms.sendTo("curios", "register_type",
                () -> new SlotTypeMessage.Builder("magic_ring")
                        .icon(new ResourceLocation("item/empty_ring_slot"))
                        .size(5)
                        .build());
    }
}
