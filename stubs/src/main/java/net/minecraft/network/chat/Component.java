// Stand-in for Minecraft's Component: literal text, or a key looked up in the language files.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public interface Component {
    String getString();

    static Component m_237113_(String text) { return () -> text; }

    static Component m_237115_(String key) { return () -> Language.get(key); }
}
