// Stand-in for Minecraft's simple container.
package net.minecraft.world;

import java.util.*;
import net.minecraft.world.item.*;

public class SimpleContainer implements Container {
	private final List<ItemStack> items;
	public SimpleContainer(int size) { items = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY)); }
	public List<ItemStack> getItems() { return items; }
	public ItemStack getItem(int slot) { return items.get(slot); }
	public void setItem(int slot, ItemStack stack) { items.set(slot, stack); setChanged(); }
	/**
	 * Empty here; Minecraft's SimpleContainer notifies its registered listeners.
	 */
	public void setChanged() {}
}
