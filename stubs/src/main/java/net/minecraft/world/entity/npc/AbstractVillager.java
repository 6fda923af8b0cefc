// Stand-in for Minecraft's AbstractVillager: a merchant with a trading player and offers.
package net.minecraft.world.entity.npc;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.*;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends AgeableMob implements Merchant {
    private Player tradingPlayer;
    private MerchantOffers offers;

    protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) { super(type, level); }

    public Player m_7962_() { return tradingPlayer; }

    public void m_7189_(Player player) { this.tradingPlayer = player; }

    @Override
    public MerchantOffers m_6616_() {
        if (offers == null) {
            offers = new MerchantOffers();
            m_7604_();
        }
        return offers;
    }

    protected abstract void m_7604_();

    protected abstract void m_8058_(MerchantOffer offer);

    public abstract SoundEvent m_7596_();

    protected abstract SoundEvent m_6068_(boolean isYesSound);
}
