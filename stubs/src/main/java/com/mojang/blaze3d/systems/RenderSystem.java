// Stand-in for Blaze3D's RenderSystem: keeps the blend flag and the shader, draws nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;

public class RenderSystem {
    public static boolean blend;
    public static ShaderInstance shader;

    public static void enableBlend() { blend = true; }

    public static void disableBlend() { blend = false; }

    public static void defaultBlendFunc() { }

    public static void setShader(Supplier<ShaderInstance> supplier) { shader = supplier.get(); }
}
