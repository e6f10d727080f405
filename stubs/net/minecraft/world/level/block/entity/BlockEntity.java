// Stand-in for Minecraft's block entity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
	private final BlockEntityType<?> type;
	protected final BlockPos worldPosition;
	private final BlockState blockState;
	protected Level level;
	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) { this.type = type; worldPosition = pos; this.blockState = blockState; }
	public BlockEntityType<?> getType() { return type; }
	public BlockPos getBlockPos() { return worldPosition; }
	public BlockState getBlockState() { return blockState; }
	public Level getLevel() { return level; }
	public void setLevel(Level level) { this.level = level; }
	/**
	 * Does nothing here, where Minecraft marks the chunk for saving and updates neighbouring
	 * comparators.
	 */
	public void setChanged() {}
	protected void saveAdditional(CompoundTag tag) {}
	protected void loadAdditional(CompoundTag tag) {}
	public final CompoundTag saveWithoutMetadata() { CompoundTag tag = new CompoundTag(); saveAdditional(tag); return tag; }
	public final void loadWithComponents(CompoundTag tag) { loadAdditional(tag); }
	public CompoundTag getUpdateTag() { return new CompoundTag(); }
	public ClientboundBlockEntityDataPacket getUpdatePacket() { return null; }
}
