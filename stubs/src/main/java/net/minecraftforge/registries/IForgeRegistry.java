// Stand-in for Forge's registry: values by name, filled as the deferred registers register.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    Map<ResourceLocation, V> entries();

    default boolean containsKey(ResourceLocation key) { return entries().containsKey(key); }

    /**
     * Missing keys give null; Forge's defaulted registries, such as blocks, return their default
     * entry.
     */
    default V getValue(ResourceLocation key) { return entries().get(key); }

    static <V> IForgeRegistry<V> create(String name) {
        ResourceKey<Registry<V>> key = ResourceKey.m_135788_(new ResourceLocation(name));
        Map<ResourceLocation, V> entries = new HashMap<>();
        return new IForgeRegistry<>() {
            public ResourceKey<Registry<V>> getRegistryKey() { return key; }

            public Map<ResourceLocation, V> entries() { return entries; }
        };
    }
}
