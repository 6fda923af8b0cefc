/*
 * Declares the boss music for phase one and phase two as two sound events in a deferred register,
 * both made by the same helper.
 */
package com.veltatec.origin.core;

import com.veltatec.origin.origincore;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * Like the other registers, this one must be put on the mod bus before BOSS_MUSIC_DAIAN_1 or
     * _2 can be read with get().
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, origincore.MODID);

    // Boss 一阶段 / 二阶段音乐（sounds.json 中以流播放）
    public static final RegistryObject<SoundEvent> BOSS_MUSIC_DAIAN_1 = register("boss_music_daian_1");
    public static final RegistryObject<SoundEvent> BOSS_MUSIC_DAIAN_2 = register("boss_music_daian_2");

    private static RegistryObject<SoundEvent> register(String name) {
        // The registry name and the sound id passed to m_262824_ come from the same string, so
        // they always match.
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(origincore.rl(name)));
    }
}
