/*
 * Creates four deferred registers under the "tabulatedchests" namespace, for blocks, items, block
 * entity types and menu types, and attaches them to an event bus through one call.
 */
package com.raltavex.tabulatedchests;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;

public class ModRegistries {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(Registries.BLOCK, "tabulatedchests");

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, "tabulatedchests");

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "tabulatedchests");

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "tabulatedchests");

    /**
     * Hooks each register onto the given bus, so entries added to it are registered when that bus
     * fires its registry events.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITIES.register(bus);
        MENUS.register(bus);
    }
}
