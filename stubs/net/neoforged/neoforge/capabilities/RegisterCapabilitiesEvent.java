// Stand-in for NeoForge's capability registration event.
package net.neoforged.neoforge.capabilities;

import java.util.function.BiFunction;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.capabilities.Capabilities.BlockCapability;

public class RegisterCapabilitiesEvent extends Event {
	public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<BE> type, BiFunction<? super BE, C, T> provider) {
		// Overwrites an earlier provider, while NeoForge keeps each and tries them in order.
		capability.providers.put(type, (blockEntity, context) -> provider.apply((BE) blockEntity, context));
	}
}
