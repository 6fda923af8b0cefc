// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    /**
     * These start empty, without the vanilla entries that Forge's registries hold.
     */
    public static final IForgeRegistry<Block> BLOCKS = IForgeRegistry.create("block");
    public static final IForgeRegistry<Item> ITEMS = IForgeRegistry.create("item");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = IForgeRegistry.create("entity_type");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = IForgeRegistry.create("sound_event");
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = IForgeRegistry.create("particle_type");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = IForgeRegistry.create("menu");
}
