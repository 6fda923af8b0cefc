// Stand-in for Minecraft's SoundManager: keeps the playing sounds and ticks the tickable ones.
package net.minecraft.client.sounds;

import java.util.*;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public class SoundManager {
    /**
     * Sounds sit in a public list; Minecraft's SoundManager hands them to its sound engine.
     */
    public final List<SoundInstance> playing = new ArrayList<>();

    public void m_120367_(SoundInstance sound) { playing.add(sound); }

    public void m_120386_(ResourceLocation id, SoundSource source) { playing.removeIf(s -> s instanceof AbstractSoundInstance a && a.source == source); }

    public void m_120389_() {
        for (SoundInstance sound : new ArrayList<>(playing)) {
            if (sound instanceof TickableSoundInstance tickable) {
                tickable.m_7788_();
                if (tickable.m_7801_()) { playing.remove(sound); }
            }
        }
    }
}
