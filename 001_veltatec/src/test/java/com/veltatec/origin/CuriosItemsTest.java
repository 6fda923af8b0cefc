/*
 * Checks the Curios ring items, the dew item, tooltips and the magic_ring slot's data output
 * against a player who logs in fresh before each test. Items go into the magic_ring slot through
 * wear, damage arrives through hit, and item effects show up after host.tick. Each test therefore
 * sets up state, ticks, and then reads health, max health, attribute values or effects. Removing
 * an item through CuriosApi's unequip is expected to undo its changes at once, without a further
 * tick.
 */
package com.veltatec.origin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltatec.origin.item.ModItems;
import com.veltatec.origin.item.QbModItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;
import top.theillusivec4.curios.api.CuriosApi;

/** A logged-in player wears, uses and takes off the mod's items while the host ticks. */
class CuriosItemsTest {
    /**
     * Replaced before every test by login, so no player state carries over between tests.
     */
    private Host host;
    private ServerPlayer player;

    @BeforeEach
    void login() throws Exception {
        host = Host.get();
        player = host.login();
    }

    /**
     * Fails the test if the slot refuses the stack, and returns the stack that is later passed to
     * unequip.
     */
    private ItemStack wear(RegistryObject<Item> item) {
        ItemStack stack = new ItemStack(item.get());
        assertTrue(CuriosApi.inventory(player).equip("magic_ring", stack));
        return stack;
    }

    /**
     * The damage uses the DamageTypes.f_268515_ entry looked up in the level's registry, so the
     * item handlers see a registered type.
     */
    private void hit(float amount) {
        player.m_6469_(new DamageSource(player.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_)), amount);
    }

    /**
     * Reads the current total of Attributes.f_22281_, including any modifiers the items add.
     */
    private double attackDamage() {
        return player.m_21051_(Attributes.f_22281_).m_22135_();
    }

    /**
     * Makes a fresh anonymous MobEffect on every call, so repeated calls add distinct effects
     * instead of refreshing one.
     */
    private static MobEffectInstance beneficial() {
        return new MobEffectInstance(new MobEffect(MobEffectCategory.BENEFICIAL, 0) {
        }, 100, 0);
    }

    @Test
    void magicRingSlotReachesCuriosAndTheDataRunWritesItOnce(@TempDir Path out) throws Exception {
        assertEquals("minecraft:item/empty_ring_slot", CuriosApi.SLOT_TYPES.get("magic_ring").getIcon().toString());
        // runData writes into the JUnit temp folder, and the entities file must assign the slot to
        // players only.
        host.runData(out);
        JsonObject slot = JsonParser.parseString(Files.readString(out.resolve("data/origincore/curios/slots/magic_ring.json"))).getAsJsonObject();
        assertEquals(5, slot.get("size").getAsInt());
        assertEquals("origincore:item/empty_ring_slot", slot.get("icon").getAsString());
        assertEquals("{\"entities\":[\"minecraft:player\"],\"slots\":[\"magic_ring\"]}",
                JsonParser.parseString(Files.readString(out.resolve("data/origincore/curios/entities/magic_ring.json"))).toString());
    }

    @Test
    void rineHealsHalfOnThe600thTickAndDoublesFortyPercentOfHits() {
        wear(QbModItems.RINE);
        // With tickCount at 598, the first tick brings 599 and no healing. The second reaches 600
        // and heals half of the 20 maximum, 4 + 10 = 14.
        player.m_21153_(4);
        player.f_19797_ = 598;
        host.tick();
        assertEquals(4, player.m_21223_());
        host.tick();
        assertEquals(14, player.m_21223_());

        boolean doubled = false, kept = false;
        // Twenty seeds spaced by a fixed step are used. For each, the random is seeded and its
        // first float read to predict the roll, then it is reseeded so the handler draws that same
        // float.
        for (long seed = 0; seed < 20 * 0x9E3779B9L; seed += 0x9E3779B9L) {
            player.m_217043_().m_188584_(seed);
            boolean roll = player.m_217043_().m_188501_() < 0.4F;
            player.m_217043_().m_188584_(seed);
            player.m_21153_(20);
            hit(5);
            // A hit of 5 on 20 health leaves 10 when the damage doubles and 15 otherwise, and the
            // loop must see both outcomes.
            assertEquals(roll ? 10 : 15, player.m_21223_());
            doubled |= roll;
            kept |= !roll;
        }
        assertTrue(doubled && kept);
    }

    @Test
    void rtadiWeakensUnderHarmfulEffectOrCurseElseStrengthens() {
        ItemStack rtadi = wear(QbModItems.RTADI);
        host.tick();
        // With the ring on and nothing harmful present, the value rises from 1.0 to 1.2.
        assertEquals(1.2, attackDamage(), 1e-6);
        // Three beneficial effects plus MobEffects.f_19619_ raise it further to 1.272.
        for (int i = 0; i < 3; i++) {
            player.m_7292_(beneficial());
        }
        player.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 100, 0));
        host.tick();
        assertEquals(1.272, attackDamage(), 1e-6);

        // MobEffects.f_19610_ switches the ring to its weakening value of 0.4, whatever the other
        // four effects are.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
        host.tick();
        assertEquals(0.4, attackDamage(), 1e-6);
        CuriosApi.inventory(player).unequip(rtadi);
        // Unequipping restores the base 1.0 at once, with no tick in between.
        assertEquals(1.0, attackDamage(), 1e-6);

        // A second player has no harmful effect but holds an item carrying binding_curse in the
        // off hand, with the enchantment tag written by hand and holding only an id.
        ServerPlayer cursed = host.login();
        ItemStack helmet = new ItemStack(ModItems.DEW2.get());
        CompoundTag curse = new CompoundTag();
        curse.m_128359_("id", "minecraft:binding_curse");
        ListTag enchantments = new ListTag();
        enchantments.add(curse);
        helmet.m_41784_().m_128365_("Enchantments", enchantments);
        cursed.m_21008_(InteractionHand.OFF_HAND, helmet);
        CuriosApi.inventory(cursed).equip("magic_ring", new ItemStack(QbModItems.RTADI.get()));
        host.tick();
        assertEquals(0.4, cursed.m_21051_(Attributes.f_22281_).m_22135_(), 1e-6);
    }

    @Test
    void stwfjAddsHealthOnceAndWeakensBelowSixtyPercent() {
        // Two ticks still give 70 max health, 20 plus 50, so the bonus is applied once and not on
        // every tick.
        ItemStack stwfj = wear(QbModItems.STWFJ);
        host.tick();
        host.tick();
        assertEquals(70, player.m_21233_());
        // The threshold is 60% of 70, which is 42: at 42 the value stays 1.0, and at 41 it falls
        // to 0.45.
        player.m_21153_(42);
        host.tick();
        assertEquals(1.0, attackDamage(), 1e-6);
        player.m_21153_(41);
        host.tick();
        assertEquals(0.45, attackDamage(), 1e-6);

        // Health is set to 60 before unequipping, then max health returns to 20 and current health
        // is cut down to it.
        player.m_21153_(60);
        CuriosApi.inventory(player).unequip(stwfj);
        assertEquals(20, player.m_21233_());
        assertEquals(20, player.m_21223_());
        assertEquals(1.0, attackDamage(), 1e-6);
    }

    @Test
    void tcwvGivesAbsorptionAndHurtsOnlyWhileHurt() {
        wear(QbModItems.TCWV);
        List<DamageSource> sources = new ArrayList<>();
        // Captures, in order, every LivingHurtEvent aimed at this player.
        MinecraftForge.EVENT_BUS.addListener((LivingHurtEvent event) -> {
            if (event.getEntity() == player) {
                sources.add(event.getSource());
            }
        });
        // Tick 600 grants absorption lasting 640 ticks at amplifier 10 and does not hurt a player
        // at full health.
        player.f_19797_ = 599;
        host.tick();
        MobEffectInstance absorption = player.m_21220_().iterator().next();
        assertEquals(MobEffects.f_19617_, absorption.m_19544_());
        assertEquals(640, absorption.m_19557_());
        assertEquals(10, absorption.m_19564_());
        assertEquals(20, player.m_21223_());
        assertTrue(sources.isEmpty());

        // The first recorded source is the hit itself, and the item's own damage follows as the
        // second, taking a further 0.8 after the 2-point hit.
        hit(2);
        host.tick();
        assertEquals(20 - 2 - 0.8F, player.m_21223_(), 1e-5);
        assertTrue(sources.get(1).m_276093_(DamageTypes.f_268515_));
    }

    @Test
    void wnfGivesFlightBlindsWhenHurtAndTakesFlightOnlyOutsideCreative() {
        ItemStack wnf = wear(QbModItems.WNF);
        // After one tick the f_35936_ flag read through m_150110_ is set.
        host.tick();
        assertTrue(player.m_150110_().f_35936_);
        hit(1);
        host.tick();
        // After a hit and one tick, the player has four effects that each have exactly 40 ticks
        // left.
        assertTrue(Stream.of(MobEffects.f_19610_, MobEffects.f_216964_, MobEffects.f_19604_, MobEffects.f_19619_)
                .allMatch(effect -> player.m_21220_().stream().anyMatch(e -> e.m_19544_() == effect && e.m_19557_() == 40)));
        // Outside creative, unequipping clears both f_35936_ and f_35935_, even though f_35935_
        // was just set to true.
        player.m_150110_().f_35935_ = true;
        CuriosApi.inventory(player).unequip(wnf);
        assertFalse(player.m_150110_().f_35936_ || player.m_150110_().f_35935_);

        // In creative the same unequip leaves both flags set.
        player.m_143403_(net.minecraft.world.level.GameType.CREATIVE);
        ItemStack again = wear(QbModItems.WNF);
        player.m_150110_().f_35935_ = true;
        CuriosApi.inventory(player).unequip(again);
        assertTrue(player.m_150110_().f_35936_ && player.m_150110_().f_35935_);
    }

    @Test
    void dewHealsCappedAtMaxWithACooldownAndIsNotConsumed() {
        ItemStack dew = new ItemStack(ModItems.DEW2.get());
        // From 10 health one use gives 17, and the stack keeps its count of 1 and sends one chat
        // message.
        player.m_21153_(10);
        host.use(player, dew);
        assertEquals(17, player.m_21223_());
        assertEquals(1, dew.m_41613_());
        assertEquals(List.of("Dew II heals you"), player.messages);

        // A second use straight away changes nothing. After 200 ticks a third use heals again but
        // stops at the 20 maximum.
        host.use(player, dew);
        assertEquals(17, player.m_21223_());
        for (int i = 0; i < 200; i++) {
            host.tick();
        }
        host.use(player, dew);
        assertEquals(20, player.m_21223_());
    }

    @Test
    void everyTooltipLineIsTextFromTheLangFile() {
        List<Component> lines = new ArrayList<>();
        Stream.concat(ModItems.ITEMS.getEntries().stream(), QbModItems.ITEMS.getEntries().stream())
                .map(RegistryObject::get)
                .forEach(item -> item.m_7373_(new ItemStack(item), player.m_9236_(), lines, TooltipFlag.f_256752_));
        assertEquals(18, lines.size());
        assertTrue(lines.stream().noneMatch(line -> line.getString().startsWith("Tooltip.")));
        assertEquals("Lets you fly", lines.get(16).getString());
    }
}
