// Stand-in for Minecraft's ServerPlayer: game mode, connection and the messages it was sent.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
    public final List<String> messages = new ArrayList<>();

    public ServerPlayer(ServerLevel level) { super(level); }

    public boolean m_143403_(GameType gameMode) {
        if (f_8941_.m_9290_() == gameMode) { return false; }
        f_8941_.gameMode = gameMode;
        // Only mayfly and flying change here; Minecraft also sets invulnerability and instant
        // build, and turns flying on in spectator.
        m_150110_().f_35936_ = gameMode == GameType.CREATIVE || gameMode == GameType.SPECTATOR;
        m_150110_().f_35935_ &= m_150110_().f_35936_;
        m_6885_();
        return true;
    }

    @Override
    public boolean m_7500_() { return f_8941_.m_9290_() == GameType.CREATIVE; }

    @Override
    public void m_213846_(Component message) { messages.add(message.getString()); }
}
