package com.veltatec.origin.Enitiy.Enitiycz;

import com.veltatec.origin.network.MagicCircleEffectPacket;
import com.veltatec.origin.network.ModNetworking;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Lives 40 ticks, the 2000 ms of the white overlay: its first server tick turns the effect on for
 * the players of its level, its last turns it off and removes the circle.
 */
public class MagicCircleEntity extends Entity {
    private static final int LIFETIME = 40;

    public MagicCircleEntity(EntityType<? extends MagicCircleEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            return;
        }
        if (this.f_19797_ == 1) {
            sendEffect(true);
        } else if (this.f_19797_ >= LIFETIME) {
            sendEffect(false);
            this.m_146870_();
        }
    }

    private void sendEffect(boolean active) {
        for (Player player : this.m_9236_().m_6907_()) {
            if (player instanceof ServerPlayer serverPlayer) {
                ModNetworking.sendToPlayer(new MagicCircleEffectPacket(active), serverPlayer);
            }
        }
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
