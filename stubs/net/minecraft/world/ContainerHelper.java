// Stand-in for Minecraft's container saving.
package net.minecraft.world;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public final class ContainerHelper {
	public static CompoundTag saveAllItems(CompoundTag tag, List<ItemStack> items) {
		CompoundTag slots = new CompoundTag();
		for (int i = 0; i < items.size(); i++) if (!items.get(i).isEmpty()) slots.put(String.valueOf(i), items.get(i).saveOptional());
		tag.put("Items", slots);
		return tag;
	}
	public static void loadAllItems(CompoundTag tag, List<ItemStack> items) {
		CompoundTag slots = tag.getCompoundOrEmpty("Items");
		// An out-of-range slot key throws here, while Minecraft's loader skips it.
		for (String slot : slots.keySet()) items.set(Integer.parseInt(slot), ItemStack.parseOptional(slots.getCompoundOrEmpty(slot)));
	}
}
