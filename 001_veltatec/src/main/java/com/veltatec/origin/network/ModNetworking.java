/*
 * Creates the mod's single Forge network channel and registers the magic-circle effect packet,
 * which the server sends to one client. register() must run before sendToPlayer is used.
 */
package com.veltatec.origin.network;

import com.veltatec.origin.origincore;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetworking {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Client and server both accept only the exact version string "1", so a peer with a different
     * version is refused.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(origincore.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Ids are handed out in registration order starting at 0. Both sides must register packets in
     * the same order, and calling register() twice would register the packet again under id 1.
     */
    private static int packetId = 0;

    private static int id() {
        return packetId++;
    }

    public static void register() {
        INSTANCE.messageBuilder(MagicCircleEffectPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(MagicCircleEffectPacket::new)
                .encoder(MagicCircleEffectPacket::toBytes)
                .consumerMainThread(MagicCircleEffectPacket::handle)
                .add();
    }

    /**
     * Sends the packet to this one player's client only, over the connection reached through
     * f_8906_.f_9742_.
     */
    public static void sendToPlayer(MagicCircleEffectPacket packet, ServerPlayer player) {
        INSTANCE.sendTo(packet, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }
}
