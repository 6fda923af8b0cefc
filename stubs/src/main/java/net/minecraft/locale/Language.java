// Stand-in for Minecraft's Language: the en_us lines of every loaded namespace.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class Language {
    private static final Map<String, String> LINES = new HashMap<>();

    /**
     * Reads only en_us; Minecraft's client loads the selected language.
     */
    public static void load(String namespace) {
        var stream = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (stream == null) { return; }
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) { JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> LINES.put(e.getKey(), e.getValue().getAsString())); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
    }

    public static String get(String key) { return LINES.getOrDefault(key, key); }
}
