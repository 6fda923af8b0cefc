/*
 * Declares every entity type of the mod in one deferred register. Each static field calls the
 * private register helper, which queues a supplier that builds the type from a constructor
 * reference, a category and a hitbox size. Nothing is built when the class loads: the types exist
 * only once ENTITIES has been registered on an event bus and the registry event has run, so get()
 * on these fields must wait until then. The four mobs share a 0.6 by 1.8 box, and the projectiles
 * and effects use smaller or flatter boxes.
 */
package com.veltatec.origin.Enitiy.EnitiyRegister;

import com.veltatec.origin.Enitiy.CustomBoss;
import com.veltatec.origin.Enitiy.DenLisBoss;
import com.veltatec.origin.Enitiy.DenLisTwo;
import com.veltatec.origin.Enitiy.Enitiycz.LaserCannonEntity;
import com.veltatec.origin.Enitiy.Enitiycz.MagicCircleEntity;
import com.veltatec.origin.Enitiy.Enitiycz.MfdanEntity;
import com.veltatec.origin.Enitiy.Enitiycz.MissileEntity;
import com.veltatec.origin.Enitiy.Enitiycz.OrbitingMagicBullet;
import com.veltatec.origin.Enitiy.Enitiycz.XingqiuEntity;
import com.veltatec.origin.Enitiy.FriendlyHumanoid;
import com.veltatec.origin.origincore;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnitiyRegister {
    /**
     * Keyed to origincore.MODID, so each name below becomes a path under that namespace, and
     * giving two entries the same name would fail at registration.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, origincore.MODID);

    // 四个生物（玩家大小）
    public static final RegistryObject<EntityType<CustomBoss>> CUSTOM_BOSS = register("custom_boss", CustomBoss::new, MobCategory.MONSTER, 0.6F, 1.8F);
    /**
     * TIANYI is the only mob here in the CREATURE category; the three bosses use MONSTER, and all
     * four share the same player-sized box.
     */
    public static final RegistryObject<EntityType<FriendlyHumanoid>> TIANYI = register("tianyi", FriendlyHumanoid::new, MobCategory.CREATURE, 0.6F, 1.8F);
    public static final RegistryObject<EntityType<DenLisBoss>> DEN_LIS_BOSS = register("den_lis_boss", DenLisBoss::new, MobCategory.MONSTER, 0.6F, 1.8F);
    public static final RegistryObject<EntityType<DenLisTwo>> DEN_LIS_TWO = register("den_lis_two", DenLisTwo::new, MobCategory.MONSTER, 0.6F, 1.8F);

    // 弹射物与效果实体
    public static final RegistryObject<EntityType<MissileEntity>> MISSILE = register("missile", MissileEntity::new, MobCategory.MISC, 0.5F, 0.5F);
    /**
     * Projectiles use MISC with half-block boxes, except the orbiting bullet, which is smaller at
     * 0.3.
     */
    public static final RegistryObject<EntityType<MfdanEntity>> MFDAN = register("mfdan", MfdanEntity::new, MobCategory.MISC, 0.5F, 0.5F);
    public static final RegistryObject<EntityType<OrbitingMagicBullet>> ORBITING_MAGIC_BULLET = register("orbiting_magic_bullet", OrbitingMagicBullet::new, MobCategory.MISC, 0.3F, 0.3F);
    public static final RegistryObject<EntityType<LaserCannonEntity>> LASER_CANNON = register("laser_cannon", LaserCannonEntity::new, MobCategory.MISC, 0.5F, 0.5F);
    /**
     * Width 3.0 and height 0.1 give the circle a wide, almost flat hitbox.
     */
    public static final RegistryObject<EntityType<MagicCircleEntity>> MAGIC_CIRCLE = register("magic_circle", MagicCircleEntity::new, MobCategory.MISC, 3.0F, 0.1F);
    public static final RegistryObject<EntityType<XingqiuEntity>> XINGQIU = register("xingqiu", XingqiuEntity::new, MobCategory.MISC, 1.0F, 1.0F);

    /**
     * Takes the name once and passes it both as the registry name and as the argument to m_20712_,
     * so the two always match.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.EntityFactory<T> factory,
                                                                            MobCategory category, float width, float height) {
        // The lambda delays building until the registry calls it; width and height go to m_20699_
        // unchanged.
        return ENTITIES.register(name, () -> EntityType.Builder.m_20704_(factory, category).m_20699_(width, height).m_20712_(name));
    }
}
