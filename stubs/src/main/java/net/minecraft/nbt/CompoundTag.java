// Stand-in for Minecraft's CompoundTag: a map.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new HashMap<>();

    public boolean m_128471_(String key) { return Boolean.TRUE.equals(tags.get(key)); }

    public void m_128379_(String key, boolean value) { tags.put(key, value); }

    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }

    public void m_128359_(String key, String value) { tags.put(key, value); }

    public Tag m_128365_(String key, Tag value) {
        tags.put(key, value);
        return value;
    }

    /**
     * The type argument is ignored here; Minecraft gives an empty list when the stored list holds
     * another element type.
     */
    public ListTag m_128437_(String key, int type) { return tags.get(key) instanceof ListTag list ? list : new ListTag(); }
}
