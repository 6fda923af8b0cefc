package com.veltatec.origin.network;

import com.veltatec.origin.client.ClientProxy;
import com.veltatec.origin.origincore;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: turns the magic circle's white overlay and camera shake on or off.
 */
public class MagicCircleEffectPacket {
    private final boolean active;

    public MagicCircleEffectPacket(boolean active) {
        this.active = active;
    }

    public MagicCircleEffectPacket(FriendlyByteBuf buf) {
        this.active = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(this.active);
    }

    // consumerMainThread already runs this on the client's main thread
    public void handle(Supplier<NetworkEvent.Context> supplier) {
        origincore.LOGGER.info("MagicCircleEffectPacket arrived: effect {}", this.active ? "on" : "off");
        ClientProxy.setMagicCircleEffect(this.active);
    }
}
