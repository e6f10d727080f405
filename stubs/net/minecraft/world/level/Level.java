// Stand-in for Minecraft's level; the server one mirrors its block entities into the client level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities.BlockCapability;

public class Level {
	private final boolean clientSide;
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	public Level(boolean clientSide) { this.clientSide = clientSide; }
	public boolean isClientSide() { return clientSide; }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) { return capability.getCapability(getBlockEntity(pos), context); }
	public void setBlock(BlockPos pos, BlockState state, int flags) {
		blockEntities.remove(pos);
		if (state.getBlock() instanceof EntityBlock block) blockEntities.put(pos, block.newBlockEntity(pos, state));
		if (blockEntities.containsKey(pos)) getBlockEntity(pos).setLevel(this);
		if (client() != null) client().setBlock(pos, state, flags);
		if (client() != null && blockEntities.containsKey(pos)) client().getBlockEntity(pos).loadWithComponents(getBlockEntity(pos).getUpdateTag());
	}
	/**
	 * Only drops the block entity and never tells the client level, where Minecraft replaces the
	 * block with air or fluid.
	 */
	public void removeBlock(BlockPos pos, boolean isMoving) {
		blockEntities.remove(pos);
	}
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		var packet = client() == null || !blockEntities.containsKey(pos) ? null : getBlockEntity(pos).getUpdatePacket();
		if (packet != null) client().getBlockEntity(pos).loadWithComponents(packet.getTag());
	}
	private Level client() { return clientSide ? null : Minecraft.getInstance().level; }
}
