/*
 * Checks world-side behaviour: the guang crop, the first-login book, mining-world game modes, and
 * the TIANYI merchant's offers, bed binding, pathing and trading. setUp gives each test its own
 * freshly named level, a player at x = 10 and a merchant at x = 0 that the test must add to the
 * level itself. The merchant is discarded after each test. Merchant tests place beds with
 * placeBed, tick the host, and then read the merchant's offers, bound bed, navigation target or
 * trading player.
 */
package com.veltatec.origin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.veltatec.origin.Enitiy.EnitiyRegister.ModEnitiyRegister;
import com.veltatec.origin.Enitiy.FriendlyHumanoid;
import com.veltatec.origin.Enitiy.custom.TianyiMerchant;
import com.veltatec.origin.block.custom.BlueberryCropBlock;
import com.veltatec.origin.item.ModItems;
import com.veltatec.origin.item.custom.TeleportationItem;

import java.io.BufferedReader;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

/** The crop, the first-login book, the mining world and the merchant, in levels the host ticks. */
class WorldJobsTest {
    /**
     * Incremented for each test, so every setUp asks for a new dimension key, test_0, test_1 and
     * so on, which keeps the levels apart.
     */
    private static int levels;
    private Host host;
    private ServerLevel level;
    private ServerPlayer player;
    private FriendlyHumanoid merchant;

    @BeforeEach
    void setUp() throws Exception {
        host = Host.get();
        level = host.level(ResourceKey.m_135785_(Registries.f_256858_, origincore.rl("test_" + levels++)));
        player = new ServerPlayer(level);
        // The player is added and then moved to (10, 64, 0). The merchant is only created, so a
        // test that never adds it sees no merchant behaviour.
        level.m_7967_(player);
        player.m_146884_(new Vec3(10, 64, 0));
        merchant = ModEnitiyRegister.TIANYI.get().m_20615_(level);
        merchant.m_146884_(new Vec3(0, 64, 0));
    }

    @AfterEach
    void removeMerchant() {
        // The tick after discarding lets the removal be processed before the next test.
        merchant.m_146870_();
        host.tick();
    }

    private void placeBed(int x) {
        // Places the default state of a new BedBlock, built from the properties of
        // Blocks.f_50092_, at (x, 64, 0) with flags 3.
        level.m_7731_(new BlockPos(x, 64, 0), new BedBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_)).m_49966_(), 3);
    }

    @Test
    void guangPlantsTheCropWhichGrowsThroughAgesZeroToSix() throws Exception {
        BlockPos pos = new BlockPos(1, 64, 1);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.GUANG.get()));
        // Using guang on the position plants the crop there, and the resulting state must belong
        // to a BlueberryCropBlock.
        ModItems.GUANG.get().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, pos));
        BlockState state = level.m_8055_(pos);
        BlueberryCropBlock crop = assertInstanceOf(BlueberryCropBlock.class, state.m_60734_());
        // Each random-tick call raises the age by one, so ages 0 to 6 are seen in turn, and the
        // seventh call, made at age 6, leaves it at 6.
        for (int age = 0; age <= 6; age++) {
            assertEquals(age, level.m_8055_(pos).m_61143_(BlueberryCropBlock.AGE));
            crop.m_213898_(level.m_8055_(pos), level, pos, player.m_217043_());
        }
        assertEquals(6, level.m_8055_(pos).m_61143_(BlueberryCropBlock.AGE));
        // The seed item comes from CropBlock's m_6404_, which is called by reflection because it
        // cannot be reached directly.
        Method seed = CropBlock.class.getDeclaredMethod("m_6404_");
        seed.setAccessible(true);
        assertEquals(ModItems.GUANG.get(), seed.invoke(crop));
        // The loot table's text must name origincore:guang somewhere.
        assertTrue(host.server.m_177941_().m_213713_(origincore.rl("loot_tables/blocks/blueberry_crop.json")).orElseThrow()
                .m_215508_().lines().anyMatch(line -> line.contains("\"origincore:guang\"")));
    }

    @Test
    void firstLoginGivesTheBookOnce() {
        ServerPlayer newcomer = host.login();
        // A new player's f_35974_ list holds one stack tagged with the book id, and posting the
        // login event again must not add a second.
        assertEquals(1, newcomer.m_150109_().f_35974_.size());
        assertEquals("origincore:or.book.name", newcomer.m_150109_().f_35974_.get(0).m_41783_().m_128461_("patchouli:book"));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(newcomer));
        assertEquals(1, newcomer.m_150109_().f_35974_.size());
        assertTrue(host.server.m_177941_().m_213713_(origincore.rl("patchouli_books/or.book.name/book.json")).isPresent());
    }

    @Test
    void miningWorldForcesAdventureAndRestoresTheModeOnLeaving() {
        ServerPlayer miner = host.login();
        // Entering the mining world from creative forces adventure.
        miner.m_143403_(GameType.CREATIVE);
        host.changeDimension(miner, TeleportationItem.MINING_WORLD_DIMENSION);
        assertEquals(GameType.ADVENTURE, miner.f_8941_.m_9290_());
        // A switch to survival inside the mining world is undone by the next tick.
        miner.m_143403_(GameType.SURVIVAL);
        host.tick();
        assertEquals(GameType.ADVENTURE, miner.f_8941_.m_9290_());
        // Leaving restores the creative mode held on entry, and so does respawning after
        // re-entering.
        host.changeDimension(miner, host.overworld.m_46472_());
        assertEquals(GameType.CREATIVE, miner.f_8941_.m_9290_());
        host.changeDimension(miner, TeleportationItem.MINING_WORLD_DIMENSION);
        host.respawn(miner);
        assertEquals(GameType.CREATIVE, miner.f_8941_.m_9290_());

        // A leaving event posted after the respawn has already restored creative gives survival
        // instead.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(miner,
                TeleportationItem.MINING_WORLD_DIMENSION, host.overworld.m_46472_()));
        assertEquals(GameType.SURVIVAL, miner.f_8941_.m_9290_());
    }

    @Test
    void merchantLoadsItsOffersTradesAsTianyiRefusesHitsAndKeepsToItsBed() {
        // The bed at x = 5 is found on the first tick: three offers load, the first with DEW2 from
        // m_45368_, the bed is bound, and 10 particles are sent.
        placeBed(5);
        level.m_7967_(merchant);
        host.tick();
        assertEquals(3, merchant.m_6616_().size());
        assertEquals(ModItems.DEW2.get(), merchant.m_6616_().get(0).m_45368_().m_41720_());
        assertEquals(new BlockPos(5, 64, 0), merchant.getBoundBedPos());
        assertEquals(10, level.particlesSent);

        // Interaction returns CONSUME and opens a MerchantMenu titled 天衣 that shows the same three
        // offers.
        assertEquals(InteractionResult.CONSUME, merchant.m_6071_(player, InteractionHand.MAIN_HAND));
        MerchantMenu menu = assertInstanceOf(MerchantMenu.class, player.f_36096_);
        assertEquals("天衣", menu.title.getString());
        assertEquals(3, menu.trader.m_6616_().size());

        // The hit is refused and health stays at 2000.
        assertFalse(merchant.m_6469_(new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_)), 5));
        assertEquals(2000, merchant.m_21223_());

        // Once moved to x = 30, the merchant heads back to its bed, and the target x of 5.5 is the
        // bed's x plus 0.5.
        merchant.m_146884_(new Vec3(30, 64, 0));
        host.tick();
        assertEquals(5.5, merchant.m_21573_().target.f_82479_);
    }

    @Test
    void merchantApproachesTheNearestPlayerThenWaits1200Checks() {
        // Starting from x = 0, the merchant targets the player at x = 10, and the target is
        // cleared once the player stands at x = 2.
        placeBed(2);
        level.m_7967_(merchant);
        host.tick();
        assertEquals(player.m_20182_(), merchant.m_21573_().target);
        player.m_146884_(new Vec3(2, 64, 0));
        host.tick();
        assertNull(merchant.m_21573_().target);
        player.m_146884_(new Vec3(10, 64, 0));
        // After the player moves away, 1200 ticks pass with no target, and the 1201st tick targets
        // the player again.
        for (int i = 0; i < 1200; i++) {
            host.tick();
        }
        assertNull(merchant.m_21573_().target);
        host.tick();
        assertEquals(player.m_20182_(), merchant.m_21573_().target);
    }

    @Test
    void aTradeEndsWhenThePlayerDiesClosesItOrWalksAway() {
        placeBed(2);
        level.m_7967_(merchant);
        // There are three ways to end a trade: death, swapping the open menu back to the inventory
        // menu, and stepping from x = 7.9 to 8.1.
        Runnable[] endings = {() -> player.m_21153_(0), () -> player.f_36096_ = player.f_36095_,
                () -> player.m_146884_(new Vec3(8.1, 64, 0))};
        for (Runnable ending : endings) {
            // Health and position are reset in each round, and after a tick the interaction at 7.9
            // must leave this player as the trading player.
            player.m_21153_(20);
            player.m_146884_(new Vec3(7.9, 64, 0));
            merchant.m_6071_(player, InteractionHand.MAIN_HAND);
            host.tick();
            assertEquals(player, merchant.m_7962_());
            ending.run();
            host.tick();
            assertNull(merchant.m_7962_());
        }
    }

    @Test
    void withoutABedTheMerchantKeepsSearching() {
        // With no bed nearby, nothing is bound and no particles are sent.
        level.m_7967_(merchant);
        host.tick();
        assertNull(merchant.getBoundBedPos());
        assertEquals(0, level.particlesSent);
        // A bed 32 blocks from the merchant's start is still found on the next tick.
        placeBed(-32);
        host.tick();
        assertNotNull(merchant.getBoundBedPos());
    }

    @Test
    void offersNamingUnknownItemsAreSkippedAndAMissingFileGivesNone() {
        // The first offer sells an item id that does not exist, and the second sells dew3.
        String json = "[{\"buy\":\"origincore:guang\",\"buy_count\":2,\"sell\":\"nomod:nothing\",\"sell_count\":1,\"uses\":3},"
                + "{\"buy\":\"origincore:guang\",\"buy_count\":2,\"sell\":\"origincore:dew3\",\"sell_count\":1,\"uses\":3}]";
        // loadTrades takes a lookup from a location to an optional reader supplier. The offer with
        // the unknown item is skipped, leaving one, and an empty lookup yields no offers.
        MerchantOffers offers = TianyiMerchant.loadTrades(location -> Optional.of(() -> new BufferedReader(new StringReader(json))));
        assertEquals(1, offers.size());
        assertEquals(ModItems.DEW3.get(), offers.get(0).m_45368_().m_41720_());
        assertTrue(TianyiMerchant.loadTrades(location -> Optional.empty()).isEmpty());
    }
}
