/*
 * Plays looping boss music on the client while a living DenLisBoss or DenLisTwo is within 129
 * blocks of the player, and keeps the game's own music silent meanwhile. Each client tick scans
 * the level's entities, then either starts phase-two music and drops phase-one entries, starts
 * phase-one music and fades phase-two entries, or fades every entry when no boss qualifies. Each
 * boss UUID maps to a FadingBossMusicSound that moves its own volume on its ticks and ends itself;
 * entries leave the map only after their sound reports stopped.
 */
package com.veltatec.origin.client;

import com.veltatec.origin.Enitiy.DenLisBoss;
import com.veltatec.origin.Enitiy.DenLisTwo;
import com.veltatec.origin.core.ModSounds;
import com.veltatec.origin.origincore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 客户端Boss音乐管理器（支持一阶段和二阶段）
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = origincore.MODID, value = Dist.CLIENT)
public class BossMusicManager {

    /**
     * Holds one entry per boss UUID from the tick its music starts until its sound reports
     * stopped, fade-out included; a present key is what keeps the same boss from getting a second
     * sound.
     */
    private static final Map<UUID, BossMusicData> ACTIVE_BOSS_MUSIC = new HashMap<>();

    // 淡入时间（tick），3秒 = 60 tick
    private static final float FADE_IN_DURATION = 60.0f;

    // 淡出时间（tick），2秒 = 40 tick
    private static final float FADE_OUT_DURATION = 40.0f;

    // 音乐播放范围
    private static final double MUSIC_RANGE = 129.0;

    private static final boolean DEBUG_MODE = false;

    /**
     * Set by every stopVanillaMusic call and cleared only by restoreVanillaMusic once the map is
     * empty.
     */
    private static boolean vanillaMusicStopped = false;

    /**
     * Boss音乐数据
     */
    private static class BossMusicData {
        FadingBossMusicSound soundInstance;
        /**
         * Guards startFadeOut so each entry's fade is begun once rather than on every tick with no
         * boss in range.
         */
        boolean fadingOut = false;
        boolean isPhaseTwo = false;

        BossMusicData(FadingBossMusicSound soundInstance, boolean isPhaseTwo) {
            this.soundInstance = soundInstance;
            this.isPhaseTwo = isPhaseTwo;
        }
    }

    private static class FadingBossMusicSound extends AbstractTickableSoundInstance {

        private float targetVolume = 0.2f;
        /**
         * Volume step per tick: 1/60 while fading in, so from 0.01 the volume climbs about 0.027,
         * 0.043 and so on and reaches the 0.2 target on the twelfth tick; startFadeOut switches it
         * to 1/40.
         */
        private float fadeSpeed = 0.0f;
        private boolean shouldStop = false;

        public FadingBossMusicSound(SoundEvent soundEvent) {
            // Played in the RECORDS category, so the MUSIC-category stop in stopVanillaMusic
            // leaves this sound running.
            super(soundEvent, SoundSource.RECORDS, SoundInstance.m_235150_());

            this.f_119578_ = true;      // 循环播放
            this.f_119579_ = 0;         // 无延迟
            this.f_119573_ = 0.01f;     // 初始音量接近0，准备淡入
            this.f_119574_ = 1.0f;      // 音调
            this.f_119575_ = 0;         // X坐标
            this.f_119576_ = 0;         // Y坐标
            this.f_119577_ = 0;         // Z坐标
            this.f_119580_ = Attenuation.NONE; // 无衰减
            this.f_119582_ = true;      // 相对位置播放（跟随玩家）

            // 计算淡入速度（3秒完成淡入）
            fadeSpeed = 1.0f / FADE_IN_DURATION;
        }

        @Override
        public void m_7788_() {
            // An immediate stop wins over any fade in progress; the sound ends on its first tick
            // after stopImmediately was called.
            if (shouldStop) {
                this.m_119609_();
                return;
            }

            // 处理淡入
            if (this.f_119573_ < targetVolume) {
                float oldVolume = this.f_119573_;
                this.f_119573_ = Math.min(this.f_119573_ + fadeSpeed, targetVolume);

                if (oldVolume < targetVolume && this.f_119573_ >= targetVolume) {
                    origincore.LOGGER.info("Boss音乐淡入完成，当前音量: {}", this.f_119573_);
                }
            }
            // 处理淡出
            else if (this.f_119573_ > targetVolume) {
                this.f_119573_ = Math.max(this.f_119573_ - fadeSpeed, targetVolume);

                // Ends at 0.01 or below instead of waiting for an exact zero; from 0.2 with the
                // 0.025 step this happens on the eighth tick, when the clamp reaches 0.
                if (this.f_119573_ <= 0.01f) {
                    origincore.LOGGER.info("Boss音乐淡出完成，停止播放");
                    this.m_119609_();
                }
            }
        }

        /**
         * 开始淡出
         */
        public void startFadeOut() {
            // With the target at 0 the tick method takes the fade-out branch from the current
            // volume, so a fade begun during fade-in reverses from wherever the volume is.
            this.targetVolume = 0.0f;
            this.fadeSpeed = 1.0f / FADE_OUT_DURATION;
            origincore.LOGGER.info("开始淡出Boss音乐");
        }

        /**
         * 检查是否正在淡出
         */
        public boolean isFadingOut() {
            return targetVolume <= 0.0f;
        }

        /**
         * 立即停止音乐
         */
        public void stopImmediately() {
            this.shouldStop = true;
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // Without a level or player every sound is flagged to stop and the map is cleared, so the
        // restore call that follows sees an empty map and clears the vanilla flag.
        if (mc.f_91073_ == null || mc.f_91074_ == null) {
            stopAllMusic();
            restoreVanillaMusic(mc);
            return;
        }

        // 扫描所有可见的Boss实体
        boolean foundPhaseOneBoss = false;
        boolean foundPhaseTwoBoss = false;
        UUID phaseOneBossId = null;
        UUID phaseTwoBossId = null;

        // When several bosses of one kind qualify, the last one iterated supplies the UUID used
        // below.
        for (Entity entity : mc.f_91073_.m_104735_()) {
            // 检查一阶段Boss
            if (entity instanceof DenLisBoss boss) {
                if (boss.isBossAlive()) {
                    double distance = mc.f_91074_.m_20270_(boss);
                    if (distance <= MUSIC_RANGE) {
                        foundPhaseOneBoss = true;
                        phaseOneBossId = boss.m_20148_();
                    }
                }
            }

            // 检查二阶段Boss
            if (entity instanceof DenLisTwo bossTwo) {
                if (bossTwo.isBossAlive()) {
                    double distance = mc.f_91074_.m_20270_(bossTwo);
                    if (distance <= MUSIC_RANGE) {
                        foundPhaseTwoBoss = true;
                        phaseTwoBossId = bossTwo.m_20148_();
                    }
                }
            }
        }

        // 处理二阶段Boss（优先级最高）
        if (foundPhaseTwoBoss && phaseTwoBossId != null) {
            // 停止原版音乐
            stopVanillaMusic(mc);

            // 停止一阶段音乐（如果正在播放）
            stopPhaseOneMusic();

            // 播放二阶段音乐
            if (!ACTIVE_BOSS_MUSIC.containsKey(phaseTwoBossId)) {
                origincore.LOGGER.info("Boss二阶段在范围内，开始播放音乐");
                // A boss whose entry is still fading out is not restarted; once its sound stops
                // and the entry is removed, the next tick starts fresh music from low volume.
                startBossMusic(phaseTwoBossId, true);
            }
        }
        // 处理一阶段Boss
        else if (foundPhaseOneBoss && phaseOneBossId != null) {
            stopVanillaMusic(mc);

            // 淡出已不在范围内的二阶段音乐
            for (Map.Entry<UUID, BossMusicData> entry : ACTIVE_BOSS_MUSIC.entrySet()) {
                if (entry.getValue().isPhaseTwo) startFadeOut(entry.getKey());
            }

            // 播放一阶段音乐
            if (!ACTIVE_BOSS_MUSIC.containsKey(phaseOneBossId)) {
                origincore.LOGGER.info("Boss一阶段在范围内，开始播放音乐");
                startBossMusic(phaseOneBossId, false);
            }
        }
        // 没有Boss在范围内
        else {
            // 对所有正在播放的Boss音乐触发淡出
            for (UUID bossId : new ArrayList<>(ACTIVE_BOSS_MUSIC.keySet())) {
                startFadeOut(bossId);
            }
        }

        // 只要还有Boss音乐存在（包括正在淡出的），禁用原版音乐
        if (!ACTIVE_BOSS_MUSIC.isEmpty()) {
            // Runs every tick while any entry exists, fading ones included, so the game's music
            // cannot start back up mid-fade.
            stopVanillaMusic(mc);
        }

        // 当所有Boss音乐都停止后，恢复原版音乐
        if (ACTIVE_BOSS_MUSIC.isEmpty()) {
            restoreVanillaMusic(mc);
        }

        // 清理已停止的音乐
        ACTIVE_BOSS_MUSIC.entrySet().removeIf(entry -> {
            // Drops entries whose sound reports stopped; the entry is still counted during this
            // callback, so restoreVanillaMusic cannot see an empty map here and the flag is
            // cleared by the check above on the next tick.
            BossMusicData data = entry.getValue();
            boolean isStopped = data.soundInstance.m_7801_();

            if (isStopped && ACTIVE_BOSS_MUSIC.size() == 1) {
                restoreVanillaMusic(mc);
            }

            return isStopped;
        });
    }

    /**
     * 停止一阶段音乐（当二阶段Boss出现时调用）
     */
    private static void stopPhaseOneMusic() {
        // Removes phase-one entries at once instead of waiting for their sounds to report stopped;
        // the flagged sounds end on their next tick.
        ACTIVE_BOSS_MUSIC.entrySet().removeIf(entry -> {
            BossMusicData data = entry.getValue();
            if (!data.isPhaseTwo) {
                // 立即停止一阶段音乐（不需要淡出）
                data.soundInstance.stopImmediately();
                origincore.LOGGER.info("停止一阶段音乐，切换到二阶段");
                return true;
            }
            return false;
        });
    }

    private static void startBossMusic(UUID bossId, boolean isPhaseTwo) {
        Minecraft mc = Minecraft.m_91087_();
        String phaseStr = isPhaseTwo ? "二阶段" : "一阶段";

        origincore.LOGGER.info("开始播放Boss{}音乐: {}", phaseStr, bossId);

        try {
            SoundEvent soundEvent = isPhaseTwo ?
                    ModSounds.BOSS_MUSIC_DAIAN_2.get() :
                    ModSounds.BOSS_MUSIC_DAIAN_1.get();

            FadingBossMusicSound soundInstance = new FadingBossMusicSound(soundEvent);

            mc.m_91106_().m_120367_(soundInstance);

            origincore.LOGGER.info("Boss{}音乐已启动，将在3秒内淡入至正常音量", phaseStr);

            // The entry is stored only if play was requested without an exception; on failure
            // nothing is stored, so the next tick tries again for the same boss.
            BossMusicData data = new BossMusicData(soundInstance, isPhaseTwo);
            ACTIVE_BOSS_MUSIC.put(bossId, data);

        } catch (Exception e) {
            origincore.LOGGER.error("启动Boss音乐失败", e);
        }
    }

    /**
     * 开始淡出Boss音乐
     */
    private static void startFadeOut(UUID bossId) {
        BossMusicData data = ACTIVE_BOSS_MUSIC.get(bossId);
        if (data == null || data.fadingOut) return;

        data.fadingOut = true;
        data.soundInstance.startFadeOut();
    }

    /**
     * 停止所有Boss音乐
     */
    private static void stopAllMusic() {
        // Each sound is only flagged here; once the map is cleared no later tick checks whether
        // they actually stopped.
        for (BossMusicData data : ACTIVE_BOSS_MUSIC.values()) {
            data.soundInstance.stopImmediately();
        }
        ACTIVE_BOSS_MUSIC.clear();
    }

    private static void stopVanillaMusic(Minecraft mc) {
        // Called every tick while boss music is active: stops the music manager's current track
        // and every sound in the MUSIC category.
        net.minecraft.client.sounds.MusicManager musicManager = mc.m_91397_();

        // 停止当前播放的音乐
        musicManager.m_120186_();

        // 清空音效引擎中的所有音乐
        mc.m_91106_().m_120386_(null, SoundSource.MUSIC);

        vanillaMusicStopped = true;
    }

    private static void restoreVanillaMusic(Minecraft mc) {
        // Only clears the flag, and only when no entry is left; nothing is started here.
        if (vanillaMusicStopped && ACTIVE_BOSS_MUSIC.isEmpty()) {
            // MusicManager会在下一次update()时自动选择并播放音乐
            // 我们只需要把vanillaMusicStopped标志重置
            vanillaMusicStopped = false;
        }
    }
}
