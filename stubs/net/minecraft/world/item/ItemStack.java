// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;

/**
 * Holds only an item and a count, without the data components Minecraft's stacks carry.
 */
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private int count;
	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int count) { this.item = item; this.count = count; }
	public boolean isEmpty() { return item == null || count <= 0; }
	public Item getItem() { return item; }
	public boolean is(Item other) { return !isEmpty() && item == other; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void grow(int amount) { count += amount; }
	public void shrink(int amount) { count -= amount; }
	public ItemStack split(int amount) { ItemStack part = copyWithCount(Math.min(amount, getCount())); shrink(part.count); return part; }
	public ItemStack copy() { return copyWithCount(count); }
	public ItemStack copyWithCount(int amount) { return isEmpty() ? EMPTY : new ItemStack(item, amount); }
	public CompoundTag saveOptional() {
		CompoundTag tag = new CompoundTag();
		if (!isEmpty()) { tag.putString("id", Registries.ITEM.getKey(item).toString()); tag.putInt("count", count); }
		return tag;
	}
	public static ItemStack parseOptional(CompoundTag tag) {
		return tag.getString("id").map(id -> new ItemStack(Registries.ITEM.getValue(Identifier.parse(id)), tag.getInt("count").orElse(1))).orElse(EMPTY);
	}
}
