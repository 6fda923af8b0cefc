/*
 * Supplies attribute sets for the four living mod entities: CustomBoss, the TIANYI
 * FriendlyHumanoid, DenLisBoss and DenLisTwo. The subscriber has no Dist restriction, so it runs
 * on both client and server. For each type, an entry that is present gets its class's
 * createAttributes result. An absent entry only logs a warning and does not stop the other three.
 */
package com.veltatec.origin.render;

import com.veltatec.origin.Enitiy.CustomBoss;
import com.veltatec.origin.Enitiy.DenLisBoss;
import com.veltatec.origin.Enitiy.DenLisTwo;
import com.veltatec.origin.Enitiy.EnitiyRegister.ModEnitiyRegister;
import com.veltatec.origin.Enitiy.FriendlyHumanoid;
import com.veltatec.origin.origincore;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * No value = Dist is set, so this subscriber is active on every side.
 */
@Mod.EventBusSubscriber(modid = origincore.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntityAttributes {

    @SubscribeEvent
    public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        // CustomBoss 属性
        if (ModEnitiyRegister.CUSTOM_BOSS.isPresent()) {
            // The builder from createAttributes is finished with m_22265_, and event.put stores
            // the result for this entity type.
            EntityType<CustomBoss> entityType = ModEnitiyRegister.CUSTOM_BOSS.get();
            // 构建属性并注册
            event.put(entityType, CustomBoss.createAttributes().m_22265_());
        } else {
            // The warning text names the entity, so each missing type can be told apart in the
            // log.
            origincore.LOGGER.warn("CustomBoss EntityType not registered during attribute registration!");
        }

        // FriendlyHumanoid 属性
        if (ModEnitiyRegister.TIANYI.isPresent()) {
            EntityType<FriendlyHumanoid> entityType = ModEnitiyRegister.TIANYI.get();
            // TIANYI is registered as a FriendlyHumanoid type, so it takes FriendlyHumanoid's
            // attributes.
            event.put(entityType, FriendlyHumanoid.createAttributes().m_22265_());
        } else {
            origincore.LOGGER.warn("TIANYI EntityType not registered during attribute registration!");
        }

        // DenLisBoss 属性
        if (ModEnitiyRegister.DEN_LIS_BOSS.isPresent()) {
            EntityType<DenLisBoss> entityType = ModEnitiyRegister.DEN_LIS_BOSS.get();
            // DenLisBoss supplies its own createAttributes, separate from CustomBoss.
            event.put(entityType, DenLisBoss.createAttributes().m_22265_());
        } else {
            origincore.LOGGER.warn("DEN_LIS_BOSS EntityType not registered during attribute registration!");
        }

        // DenLisTwo 属性
        if (ModEnitiyRegister.DEN_LIS_TWO.isPresent()) {
            EntityType<DenLisTwo> entityType = ModEnitiyRegister.DEN_LIS_TWO.get();
            // DenLisTwo is handled last. A missing entry here only logs, after the other three
            // types are already stored.
            event.put(entityType, DenLisTwo.createAttributes().m_22265_());
        } else {
            origincore.LOGGER.warn("DEN_LIS_TWO EntityType not registered during attribute registration!");
        }
    }

}
