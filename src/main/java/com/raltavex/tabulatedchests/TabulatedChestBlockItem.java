/*
 * Item form of the Tabulated Chest block; it hands block and properties to BlockItem unchanged.
 */
package com.raltavex.tabulatedchests;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

/**
 * The Tabulated Chest's item.
 */
public class TabulatedChestBlockItem extends BlockItem {
    public TabulatedChestBlockItem(Block block, Properties properties) {
        super(block, properties);
    }
}
