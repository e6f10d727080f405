// Stand-in for Minecraft's items (those named here, under minecraft: ids).
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Items {
	public static final Item CHEST = register("chest"), STONE = register("stone"), DIAMOND = register("diamond");
	private static Item register(String name) {
		Item item = new Item(new Item.Properties());
		Registries.ITEM.register(Identifier.withDefaultNamespace(name), item);
		return item;
	}
}
