/*
 * Draws the tabulated chest item by passing one cached block entity to the client's block entity
 * render dispatcher, so the item looks like the placed block.
 */
package com.raltavex.tabulatedchests.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.raltavex.tabulatedchests.TabulatedChests;
import com.raltavex.tabulatedchests.block.TabulatedChestBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class TabulatedChestItemRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * Shared by every stack and display context, and null until the first render call.
     */
    private TabulatedChestBlockEntity dummyEntity;

    public TabulatedChestItemRenderer() {
        // This override never uses the superclass's constructor arguments, fetching the dispatcher
        // from the client instance instead.
        super(null, null);
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext ctx, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // Created lazily so the block registry is populated before the first item render
        if (dummyEntity == null) {
            // Uses the origin position and the block's default state.
            dummyEntity = new TabulatedChestBlockEntity(BlockPos.ZERO, TabulatedChests.TABULATED_CHEST.get().defaultBlockState());
        }

        Minecraft.getInstance().getBlockEntityRenderDispatcher().renderItem(dummyEntity, poseStack, buffer, packedLight, packedOverlay);
    }
}
