// Stand-in for Forge's EntityRenderersEvent: renderers are built from their providers as registered.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

        /**
         * Creates the renderer at once with a bare context; Forge only stores the provider.
         */
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) { renderers.put(entityType, provider.create(new EntityRendererProvider.Context())); }
    }
}
