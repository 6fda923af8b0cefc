// Stand-in for Minecraft's Merchant: opening the trading screen puts a merchant menu in front of the player.
package net.minecraft.world.item.trading;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;

public interface Merchant {
    MerchantOffers m_6616_();

    default void m_45301_(Player player, Component title, int level) { player.f_36096_ = new MerchantMenu(this, title); }
}
