// Stand-in for Minecraft's DataGenerator: runs its providers into one folder, each provider once.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.*;

public class DataGenerator {
    private final PackOutput packOutput;
    private final Map<String, DataProvider> providersToRun = new LinkedHashMap<>();

    public DataGenerator(Path output) { this.packOutput = new PackOutput(output); }

    public PackOutput getPackOutput() { return packOutput; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run && providersToRun.putIfAbsent(provider.m_6055_(), provider) != null) { throw new IllegalStateException("Duplicate provider: " + provider.m_6055_()); }
        return provider;
    }

    /**
     * Writes every file straight through CachedOutput.WRITER; Minecraft's run goes through a hash
     * cache and skips files that are unchanged.
     */
    public void m_123917_() { providersToRun.values().forEach(provider -> provider.m_213708_(CachedOutput.WRITER).join()); }
}
