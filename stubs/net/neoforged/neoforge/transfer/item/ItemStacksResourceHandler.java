// Stand-in for NeoForge's item stacks handler; changes apply at once.
package net.neoforged.neoforge.transfer.item;

import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.transaction.Transaction;

public class ItemStacksResourceHandler implements ResourceHandler<ItemResource> {
	private final List<ItemStack> stacks;
	public ItemStacksResourceHandler(List<ItemStack> stacks) { this.stacks = stacks; }
	public int size() { return stacks.size(); }
	protected void onContentsChanged(int index, ItemStack previousContents) {}
	public int insert(ItemResource resource, int amount, Transaction transaction) {
		int left = amount;
		for (int pass = 0; pass < 2; pass++) {
			for (int i = 0; i < size(); i++) {
				ItemStack stack = stacks.get(i);
				// Every slot is capped at 64 here, where NeoForge uses the item's own maximum
				// stack size.
				int moved = Math.min(left, 64 - stack.getCount());
				if (moved > 0 && (pass == 0 ? resource.matches(stack) : stack.isEmpty())) { set(i, resource.toStack(stack.getCount() + moved)); left -= moved; }
			}
		}
		return amount - left;
	}
	public int extract(ItemResource resource, int amount, Transaction transaction) {
		int left = amount;
		for (int i = 0; i < size(); i++) {
			ItemStack stack = stacks.get(i);
			int moved = Math.min(left, stack.getCount());
			if (moved > 0 && resource.matches(stack)) { set(i, stack.copyWithCount(stack.getCount() - moved)); left -= moved; }
		}
		return amount - left;
	}
	private void set(int index, ItemStack stack) { onContentsChanged(index, stacks.set(index, stack)); }
}
