// Stand-in for Minecraft's client; serverPlayer is the integrated server's player.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public Level level;
	public Player player, serverPlayer;
	public AbstractContainerScreen<?> screen;
	public final Font font = new Font();
	private final SoundManager soundManager = new SoundManager();
	public static Minecraft getInstance() { return INSTANCE; }
	public SoundManager getSoundManager() { return soundManager; }
	public void setScreen(AbstractContainerScreen<?> next) {
		if (screen != null) screen.removed();
		screen = next;
		// Every screen opens at a fixed 240 by 230 size, where Minecraft uses the window's scaled
		// size.
		if (next != null) next.init(this, 240, 230);
	}
	public static class SoundManager {
		public final List<SimpleSoundInstance> played = new ArrayList<>();
		public void play(SimpleSoundInstance sound) { played.add(sound); }
	}
}
