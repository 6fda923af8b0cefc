package com.veltatec.origin.core;

import com.veltatec.origin.origincore;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's menu types; it has no menu of its own yet.
 */
public class Registration {
    public static final DeferredRegister<MenuType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, origincore.MODID);
}
