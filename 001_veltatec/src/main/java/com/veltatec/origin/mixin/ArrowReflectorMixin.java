/*
 * Keeps SlashBlade's ArrowReflector from reflecting four custom projectile types: missiles, laser
 * cannons, Mfdan shots and orbiting magic bullets. It works at two points. The isMatch hook
 * rewrites a true result to false for these types. The doReflect hook cancels the call before its
 * body runs. The results of all other entity types pass through unchanged.
 */
package com.veltatec.origin.mixin;

import com.veltatec.origin.Enitiy.Enitiycz.LaserCannonEntity;
import com.veltatec.origin.Enitiy.Enitiycz.MfdanEntity;
import com.veltatec.origin.Enitiy.Enitiycz.MissileEntity;
import com.veltatec.origin.Enitiy.Enitiycz.OrbitingMagicBullet;

import mods.flammpfeil.slashblade.ability.ArrowReflector;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * ArrowReflectorMixin - 完全免疫 SlashBlade 的 ArrowReflector 反射机制
 */
@Mixin(value = ArrowReflector.class, remap = false)
public class ArrowReflectorMixin {
    static {
        // Prints once when this mixin class is initialised, which shows in the log whether Mixin
        // actually loaded it.
        System.out.println("[OriginCore-Mixin] ArrowReflectorMixin class loaded!");
    }
    /**
     * 注入到 isMatch 方法 RETURN 位置，返回 false 使自定义实体不被匹配
     */
    @Inject(method = "isMatch", at = @At("RETURN"), cancellable = true, remap = false)
    private static void onIsMatch(Entity arrow, Entity attacker, CallbackInfoReturnable<Boolean> cir) {
        // 只处理特定的自定义实体
        if (cir.getReturnValue() == Boolean.TRUE &&
            (arrow instanceof MissileEntity ||
             arrow instanceof LaserCannonEntity ||
             arrow instanceof MfdanEntity ||
             arrow instanceof OrbitingMagicBullet)) {
            // 将返回值改为 false
            cir.setReturnValue(false);
        }
    }
    /**
     * 注入到 doReflect 方法 HEAD 位置，直接取消执行
     */
    @Inject(method = "doReflect", at = @At("HEAD"), cancellable = true, remap = false)
    private static void onDoReflect(Entity arrow, Entity attacker, CallbackInfo ci) {
        // Logs every doReflect call, including the ones that go on to run normally. A null arrow
        // prints "null" and is never cancelled, because instanceof is false for null.
        System.out.println("[OriginCore-Mixin] doReflect called for: " + (arrow != null ? arrow.getClass().getSimpleName() : "null"));
        // 只处理特定的自定义实体
        if (arrow instanceof MissileEntity ||
            arrow instanceof LaserCannonEntity ||
            arrow instanceof MfdanEntity ||
            arrow instanceof OrbitingMagicBullet) {
            // 直接取消方法执行，不进行任何反射处理
            ci.cancel();
        }
    }
}
