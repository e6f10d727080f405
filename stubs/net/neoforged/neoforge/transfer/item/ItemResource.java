// Stand-in for NeoForge's item resource.
package net.neoforged.neoforge.transfer.item;

import net.minecraft.world.item.*;

public record ItemResource(Item item) {
	public static ItemResource of(Item item) { return new ItemResource(item); }
	/**
	 * Item only; NeoForge also compares components.
	 */
	public boolean matches(ItemStack stack) { return stack.is(item); }
	public ItemStack toStack(int count) { return new ItemStack(item, count); }
}
