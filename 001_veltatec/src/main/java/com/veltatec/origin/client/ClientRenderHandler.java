/*
 * Draws a white full-screen overlay after the GUI and adds camera shake, both driven by
 * ClientProxy. The overlay alpha follows getWhiteScreenOpacity, and the shake adds a tenth of the
 * ClientProxy offsets to yaw and pitch, only while the magic circle flag is on.
 */
package com.veltatec.origin.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.veltatec.origin.origincore;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = origincore.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientRenderHandler {

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        float opacity = ClientProxy.getWhiteScreenOpacity();

        // Skips all render state changes when the opacity curve is at 0, including after its
        // 2-second run ends.
        if (opacity <= 0.0f) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();

        com.mojang.blaze3d.vertex.PoseStack poseStack = event.getGuiGraphics().m_280168_();
        // Pushed here and popped at the end so the pose stack is left as it was found.
        poseStack.m_85836_();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172811_);

        org.joml.Matrix4f matrix = poseStack.m_85850_().m_252922_();
        BufferBuilder bufferBuilder = Tesselator.m_85913_().m_85915_();
        bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        // Scales 0 to 1 opacity to a 0 to 255 channel with truncation: the 0.9 plateau gives 229.
        int alpha = (int) (opacity * 255);

        // Corners of one quad spanning the full width and height, in the order bottom-left,
        // bottom-right, top-right, top-left.
        bufferBuilder.m_252986_(matrix, 0, screenHeight, 0).m_6122_(255, 255, 255, alpha).m_5752_();
        bufferBuilder.m_252986_(matrix, screenWidth, screenHeight, 0).m_6122_(255, 255, 255, alpha).m_5752_();
        bufferBuilder.m_252986_(matrix, screenWidth, 0, 0).m_6122_(255, 255, 255, alpha).m_5752_();
        bufferBuilder.m_252986_(matrix, 0, 0, 0).m_6122_(255, 255, 255, alpha).m_5752_();

        com.mojang.blaze3d.vertex.BufferUploader.m_231202_(bufferBuilder.m_231175_());

        RenderSystem.disableBlend();
        poseStack.m_85849_();
    }

    /**
     * 摄像机角度计算事件 - 应用晃动效果
     */
    @SubscribeEvent
    public static void onCameraSetup(net.minecraftforge.client.event.ViewportEvent.ComputeCameraAngles event) {
        if (!ClientProxy.isMagicCircleEffectActive()) {
            return;
        }

        // 应用镜头晃动
        float shakeX = ClientProxy.getShakeOffset(true);
        float shakeY = ClientProxy.getShakeOffset(false);

        // 修改摄像机角度
        event.setYaw((float)(event.getYaw() + shakeX * 0.1));
        // At the 3-degree offset peak the camera turns by 0.3 degrees.
        event.setPitch((float)(event.getPitch() + shakeY * 0.1));
    }
}
