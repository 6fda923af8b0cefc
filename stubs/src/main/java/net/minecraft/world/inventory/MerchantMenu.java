// Stand-in for Minecraft's MerchantMenu, with the title its screen shows.
package net.minecraft.world.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.trading.Merchant;

public class MerchantMenu extends AbstractContainerMenu {
    public final Merchant trader;
    public final Component title;

    public MerchantMenu(Merchant trader, Component title) {
        this.trader = trader;
        this.title = title;
    }
}
