// Stand-in for NeoForge's capabilities.
package net.neoforged.neoforge.capabilities;

import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.item.ItemResource;

public final class Capabilities {
	public static final class Item {
		public static final BlockCapability<ResourceHandler<ItemResource>, Direction> BLOCK = new BlockCapability<>();
	}
	public static class BlockCapability<T, C> {
		final Map<BlockEntityType<?>, BiFunction<BlockEntity, C, T>> providers = new HashMap<>();
		/**
		 * Looks up by block entity type only; NeoForge's also takes level and position.
		 */
		public T getCapability(BlockEntity blockEntity, C context) {
			var provider = blockEntity == null ? null : providers.get(blockEntity.getType());
			return provider == null ? null : provider.apply(blockEntity, context);
		}
	}
}
