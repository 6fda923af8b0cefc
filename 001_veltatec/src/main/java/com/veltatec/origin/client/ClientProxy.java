/*
 * Keeps client-side state for a magic circle effect and turns elapsed wall-clock time into the
 * white overlay opacity and camera shake offsets that ClientRenderHandler reads each frame;
 * setMagicCircleEffect(true) starts the clock and the effect stays on until it is called with
 * false.
 */
package com.veltatec.origin.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientProxy {
    private static boolean magicCircleEffectActive = false;
    private static long effectStartTime = 0;
    private static float shakeIntensity = 0f;
    private static long lastShakeTime = 0;

    public static void setMagicCircleEffect(boolean active) {
        magicCircleEffectActive = active;
        if (active) {
            effectStartTime = System.currentTimeMillis();
            shakeIntensity = 0.3f;
        } else {
            shakeIntensity = 0f;
        }
    }

    public static boolean isMagicCircleEffectActive() {
        return magicCircleEffectActive;
    }

    public static float getWhiteScreenOpacity() {
        if (!magicCircleEffectActive) return 0f;

        long elapsed = System.currentTimeMillis() - effectStartTime;

        // Opacity ramps to 0.9 over 500 ms (250 ms gives 0.45), holds until 1500 ms, falls to 0 by
        // 2000 ms and stays 0 while the effect remains active.
        if (elapsed < 500) {
            return (elapsed / 500f) * 0.9f;
        } else if (elapsed < 1500) {
            return 0.9f;
        } else if (elapsed < 2000) {
            return 0.9f * (1 - (elapsed - 1500) / 500f);
        }

        return 0f;
    }

    /**
     * 获取镜头晃动偏移量（微幅晃动）
     * @param isX true返回X轴偏移，false返回Y轴偏移
     * @return 晃动偏移量（度数）
     */
    public static float getShakeOffset(boolean isX) {
        if (!magicCircleEffectActive || shakeIntensity <= 0) {
            return 0f;
        }

        long currentTime = System.currentTimeMillis();
        if (currentTime - lastShakeTime > 50) {
            lastShakeTime = currentTime;
        }

        // 使用正弦波实现平滑的微幅晃动
        double seed = (currentTime / 50.0) * (isX ? 1.0 : 1.7);
        // The X wave repeats every 100 ms, Y runs 1.7 times faster, and the peak is 0.3 times 10,
        // or 3.
        return (float) (Math.sin(seed * Math.PI) * shakeIntensity * 10);
    }
}
