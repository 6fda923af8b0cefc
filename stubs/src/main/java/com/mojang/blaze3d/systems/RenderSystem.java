// Stand-in for Blaze3D's RenderSystem: draws nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;

public class RenderSystem {
    /**
     * Does nothing here, unlike Blaze3D's RenderSystem, which changes GL blend state.
     */
    public static void enableBlend() { }

    public static void disableBlend() { }

    public static void defaultBlendFunc() { }

    public static void setShader(Supplier<ShaderInstance> supplier) { }
}
