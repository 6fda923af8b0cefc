/*
 * A Mixin config plugin that filters and adds nothing. It approves every mixin named in the config
 * and prints a stdout line at each lifecycle step: plugin load, target acceptance, the apply
 * decision for each mixin, and before and after each application.
 */
package com.veltatec.origin.mixin;

import java.util.List;
import java.util.Set;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

/**
 * OriginCore Mixin 插件
 * 用于初始化 Mixin 并添加自定义日志
 */
public class OriginCoreMixinPlugin implements IMixinConfigPlugin {

    @Override
    public void onLoad(String mixinPackage) {
        System.out.println("[OriginCore] Mixin plugin loaded! Package: " + mixinPackage);
    }

    @Override
    public String getRefMapperConfig() {
        // Returning null leaves the refmap setting to the mixin config itself.
        return null;
    }

    /**
     * Called once for each mixin and target pair. It always answers true, so every configured
     * mixin is applied.
     */
    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        System.out.println("[OriginCore] Should apply mixin: " + mixinClassName + " to " + targetClassName);
        return true; // 应用所有 Mixin
    }

    /**
     * Only logs; the target sets are neither read nor changed.
     */
    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
        System.out.println("[OriginCore] Accept targets called");
    }

    /**
     * Returning null adds no mixin classes at runtime.
     */
    @Override
    public List<String> getMixins() {
        System.out.println("[OriginCore] getMixins called");
        return null; // 使用 JSON 配置文件中的 Mixin 列表
    }

    /**
     * Both apply hooks only log. They leave the target ClassNode unchanged.
     */
    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
        System.out.println("[OriginCore] Pre-applying mixin: " + mixinClassName + " to " + targetClassName);
    }

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
        System.out.println("[OriginCore] Post-applied mixin: " + mixinClassName + " to " + targetClassName);
    }
}
