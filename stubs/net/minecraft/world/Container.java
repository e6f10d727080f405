// Stand-in for Minecraft's container.
package net.minecraft.world;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;

public interface Container {
	ItemStack getItem(int slot);
	void setItem(int slot, ItemStack stack);
	void setChanged();
	static boolean stillValidBlockEntity(BlockEntity blockEntity, Player player) {
		Level level = blockEntity.getLevel();
		return level != null && level.getBlockEntity(blockEntity.getBlockPos()) == blockEntity
				&& player.canInteractWithBlock(blockEntity.getBlockPos(), 4.0);
	}
}
