// Example host: loads the mod as the loader does, then places a chest, uses it and saves the screen.
package host;

import java.io.File;
import java.lang.invoke.MethodHandles;
import java.nio.file.*;
import java.util.*;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.DeferredRegister.RegisterEvent;

public final class ExampleHost {
	static final Minecraft minecraft = Minecraft.getInstance();
	public static void boot(boolean quark) throws Exception {
		if (minecraft.player != null) return;
		MethodHandles.lookup().ensureInitialized(Items.class);
		// Quark counts as loaded only through this flag; in the game, ModList lists a mod only
		// when its mod file is found.
		if (quark) ModList.get().add("quark");
		IEventBus modBus = BusBuilder.builder().build();
		Path root = Path.of(ExampleHost.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
			String name = root.relativize(file).toString().replace(File.separatorChar, '.').replace(".class", "");
			classes.add(Class.forName(name, false, ExampleHost.class.getClassLoader()));
		}
		for (Class<?> type : classes) {
			if (type.isAnnotationPresent(Mod.class)) type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer());
		}
		for (Class<?> type : classes) if (type.isAnnotationPresent(EventBusSubscriber.class)) modBus.register(type);
		for (var registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.MENU, Registries.CREATIVE_MODE_TAB)) {
			modBus.post(new RegisterEvent(registry));
		}
		modBus.post(new RegisterPayloadHandlersEvent());
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new RegisterMenuScreensEvent());
		minecraft.player = new Player(minecraft.level = new Level(true));
		minecraft.serverPlayer = new Player(new Level(false));
	}
	public static void placeAndUse(BlockPos pos) {
		Player player = minecraft.serverPlayer;
		var state = Registries.BLOCK.getValue(Identifier.fromNamespaceAndPath("tabulatedchests", "tabulated_chest")).defaultBlockState();
		player.level().setBlock(pos, state, 2);
		player.setPos(pos.x() + 0.5, pos.y(), pos.z() + 2.5);
		// Calls useWithoutItem directly, skipping the reach and interaction checks the game's
		// server runs before it.
		state.useWithoutItem(player.level(), player, new BlockHitResult(pos));
	}
	public static java.awt.image.BufferedImage screenshot() {
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(minecraft.screen.width, minecraft.screen.height);
		minecraft.screen.render(graphics, 0, 0, 0);
		return graphics.image;
	}
	public static void main(String[] args) throws Exception {
		boot(List.of(args).contains("quark"));
		placeAndUse(new BlockPos(0, 64, 0));
		ImageIO.write(screenshot(), "png", new File("target/screen.png"));
		System.out.println("Opened " + minecraft.serverPlayer.containerMenu.getClass().getSimpleName() + " and " + minecraft.screen.getClass().getSimpleName());
	}
}
