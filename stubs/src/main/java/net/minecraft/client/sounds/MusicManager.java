// Stand-in for Minecraft's MusicManager: each client tick starts the game's music unless something stopped it.
package net.minecraft.client.sounds;

public class MusicManager {
    public boolean playing;

    public void m_120183_() { playing = true; }

    public void m_120186_() { playing = false; }
}
