// Stand-in for Minecraft's menu; a broadcast copies into the client menu of the same id.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	public final int containerId;
	private final MenuType<?> menuType;
	private ItemStack carried = ItemStack.EMPTY;
	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }
	public MenuType<?> getType() { return menuType; }
	protected Slot addSlot(Slot slot) { slot.index = slots.size(); slots.add(slot); return slot; }
	public Slot getSlot(int index) { return slots.get(index); }
	public ItemStack getCarried() { return carried; }
	public void setCarried(ItemStack stack) { carried = stack; }
	public abstract ItemStack quickMoveStack(Player player, int index);
	public abstract boolean stillValid(Player player);
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++) {
			for (int i = 0; i < end - start && !stack.isEmpty(); i++) {
				Slot slot = slots.get(reverse ? end - 1 - i : start + i);
				ItemStack target = slot.getItem();
				// Merges on the item alone and caps every stack at 64, where Minecraft also
				// compares data components and uses the slot's and the item's own maximum stack
				// size.
				int count = Math.min(stack.getCount(), 64 - target.getCount());
				if (pass == 0 && target.is(stack.getItem()) && count > 0) { target.grow(count); stack.shrink(count); slot.setChanged(); moved = true; }
				if (pass == 1 && target.isEmpty() && slot.mayPlace(stack)) { slot.set(stack.split(count)); moved = true; }
			}
		}
		return moved;
	}
	public void broadcastChanges() {
		Player client = Minecraft.getInstance().player;
		AbstractContainerMenu remote = client == null ? null : client.containerMenu;
		if (remote == null || remote == this || remote.containerId != containerId) return;
		for (int i = 0; i < slots.size(); i++) remote.slots.get(i).set(slots.get(i).getItem().copy());
		remote.setCarried(carried.copy());
	}
	public void broadcastFullState() { broadcastChanges(); }
}
