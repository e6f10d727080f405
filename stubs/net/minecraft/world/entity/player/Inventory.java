// Stand-in for Minecraft's player inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;

public class Inventory extends SimpleContainer {
	public final Player player;
	public Inventory(Player player) { super(36); this.player = player; }
}
