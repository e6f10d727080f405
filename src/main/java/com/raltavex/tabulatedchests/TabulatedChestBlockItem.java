package com.raltavex.tabulatedchests;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

/**
 * The item form of the Tabulated Chest, which places the chest block.
 */
public class TabulatedChestBlockItem extends BlockItem {
    public TabulatedChestBlockItem(Block block, Properties properties) {
        super(block, properties);
    }
}
