/*
 * Builds the merchant's offer list from a JSON array found through the resource manager passed in.
 * The result is a MerchantOffers that can be empty or partial but is never null. Entries that name
 * unregistered items are dropped one by one, and file-level problems are logged instead of thrown.
 */
package com.veltatec.origin.Enitiy.custom;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltatec.origin.origincore;

import java.io.IOException;
import java.io.Reader;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Reads the Tianyi merchant's offers from data/origincore/trades/tianyi.json: per offer the item and
 * count paid ("buy", "buy_count"), the item and count sold ("sell", "sell_count") and the uses.
 */
public class TianyiMerchant {
    /**
     * Looked up through the ResourceManager passed to loadTrades, so which pack supplies the file
     * depends on that manager.
     */
    private static final ResourceLocation TRADES = origincore.rl("trades/tianyi.json");

    /**
     * Builds a new MerchantOffers on each call, so callers do not share one list.
     */
    public static MerchantOffers loadTrades(ResourceManager resourceManager) {
        MerchantOffers offers = new MerchantOffers();
        Optional<Resource> resource = resourceManager.m_213713_(TRADES);
        // A missing file is logged as a warning and gives an empty offer list.
        if (resource.isEmpty()) {
            origincore.LOGGER.warn("天衣交易文件不存在: {}", TRADES);
            return offers;
        }
        // The try-with-resources closes the reader whether the loop ends normally or by an
        // exception; only IOException is caught here.
        try (Reader reader = resource.get().m_215508_()) {
            // The file's root must be a JSON array, and each element is read as one offer object.
            for (JsonElement element : JsonParser.parseReader(reader).getAsJsonArray()) {
                JsonObject trade = element.getAsJsonObject();
                ResourceLocation buy = new ResourceLocation(trade.get("buy").getAsString());
                ResourceLocation sell = new ResourceLocation(trade.get("sell").getAsString());
                // An offer naming an unknown item is skipped; the others still load.
                if (!ForgeRegistries.ITEMS.containsKey(buy) || !ForgeRegistries.ITEMS.containsKey(sell)) {
                    origincore.LOGGER.warn("跳过未知物品的交易: {} -> {}", buy, sell);
                    continue;
                }
                // Example: buy minecraft:emerald, buy_count 3, sell minecraft:bread, sell_count 1,
                // uses 12 gives a trade of 3 emeralds for 1 bread that can be used 12 times, with
                // 0 experience and a 0.0 price multiplier.
                offers.add(new MerchantOffer(
                        new ItemStack(ForgeRegistries.ITEMS.getValue(buy), trade.get("buy_count").getAsInt()),
                        new ItemStack(ForgeRegistries.ITEMS.getValue(sell), trade.get("sell_count").getAsInt()),
                        trade.get("uses").getAsInt(), 0, 0.0F));
            }
        } catch (IOException e) {
            // Offers added before the read failure stay in the list and are still returned.
            origincore.LOGGER.error("读取天衣交易失败", e);
        }
        return offers;
    }
}
