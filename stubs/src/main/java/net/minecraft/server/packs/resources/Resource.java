// Stand-in for Minecraft's Resource.
package net.minecraft.server.packs.resources;

import java.io.*;

public interface Resource {
    BufferedReader m_215508_() throws IOException;
}
