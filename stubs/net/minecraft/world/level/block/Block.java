// Stand-in for Minecraft's block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Block {
	public static final int UPDATE_CLIENTS = 2;
	private final BlockState defaultState = new BlockState(this);
	/**
	 * Properties are discarded, where Minecraft's block keeps its strength, sound and occlusion.
	 */
	public Block(Properties properties) {}
	public final BlockState defaultBlockState() { return defaultState; }
	public final InteractionResult use(BlockState state, Level level, Player player, BlockHitResult hitResult) {
		return useWithoutItem(state, level, hitResult.getBlockPos(), player, hitResult);
	}
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		return InteractionResult.PASS;
	}
	public static class Properties {
		public static Properties of() { return new Properties(); }
		public Properties strength(float strength) { return this; }
		public Properties sound(SoundType sound) { return this; }
		public Properties noOcclusion() { return this; }
	}
}
