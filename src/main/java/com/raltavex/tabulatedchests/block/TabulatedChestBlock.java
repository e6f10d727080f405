package com.raltavex.tabulatedchests.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The Tabulated Chest block; its storage lives in a {@link TabulatedChestBlockEntity}.
 */
public class TabulatedChestBlock extends Block implements EntityBlock {

    public TabulatedChestBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TabulatedChestBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The position goes to the client as extra data, so that its menu can find the chest.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof TabulatedChestBlockEntity chest) {
            player.openMenu(chest, buf -> buf.writeBlockPos(pos));
        }
        return InteractionResult.SUCCESS;
    }
}
