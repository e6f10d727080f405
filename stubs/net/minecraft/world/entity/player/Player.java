// Stand-in for Minecraft's player; the server one's openMenu also opens the client menu and screen.
package net.minecraft.world.entity.player;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public class Player {
	public AbstractContainerMenu containerMenu;
	private final Level level;
	private final Inventory inventory = new Inventory(this);
	private double x, y, z;
	private int lastContainerId;
	public Player(Level level) { this.level = level; }
	public Level level() { return level; }
	public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	/**
	 * Measures from the feet to the block centre with a fixed 4.5 reach, where Minecraft measures
	 * from the eye to the block's box using the player's interaction-range attribute.
	 */
	public boolean canInteractWithBlock(BlockPos pos, double distance) {
		double dx = pos.x() + 0.5 - x, dy = pos.y() + 0.5 - y, dz = pos.z() + 0.5 - z;
		return Math.sqrt(dx * dx + dy * dy + dz * dz) <= 4.5 + distance;
	}
	public void openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
		containerMenu = provider.createMenu(++lastContainerId, inventory, this);
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
		extraData.accept(buf);
		Player client = Minecraft.getInstance().player;
		client.containerMenu = containerMenu.getType().create(lastContainerId, client.inventory, buf);
		containerMenu.broadcastFullState();
		Minecraft.getInstance().setScreen(RegisterMenuScreensEvent.create(client.containerMenu, client.inventory, provider.getDisplayName()));
	}
}
