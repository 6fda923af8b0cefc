// Stand-in for Minecraft's MinecraftServer: its resource manager reads data/<ns>/<path> from the classpath.
package net.minecraft.server;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import net.minecraft.server.packs.resources.*;

public class MinecraftServer {
    /**
     * Classpath only; Minecraft's also searches enabled data packs.
     */
    private final ResourceManager resourceManager = location -> Optional
            .ofNullable(MinecraftServer.class.getResource("/data/" + location.m_135827_() + "/" + location.m_135815_()))
            .map(url -> () -> new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)));

    public ResourceManager m_177941_() { return resourceManager; }
}
