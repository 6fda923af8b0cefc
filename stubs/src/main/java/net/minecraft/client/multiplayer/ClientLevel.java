// Stand-in for Minecraft's ClientLevel: the client's view of the level its player is in.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final Level shown;

    public ClientLevel(Level shown) {
        super(shown.m_46472_(), true);
        this.shown = shown;
    }

    public Iterable<Entity> m_104735_() { return shown.entities; }
}
