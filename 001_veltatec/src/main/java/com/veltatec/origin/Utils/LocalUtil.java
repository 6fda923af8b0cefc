package com.veltatec.origin.Utils;

import net.minecraft.network.chat.Component;

public class LocalUtil {
    /**
     * Resolves Tooltip.origincore.<key> from the language file and hands it on as literal text.
     */
    public static Component returnner(String key) {
        return Component.m_237113_(Component.m_237115_("Tooltip.origincore." + key).getString());
    }
}
