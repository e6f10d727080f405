/*
 * Drives the mod through the example host as a player would. The host boots once, and each test
 * places and uses a chest at its own x (0, 3, 6, ...) so tests don't share chests. Helpers feed
 * clicks, keys and typed characters to the open screen. The server's menu comes from
 * serverPlayer.containerMenu and the client's from the screen, so each check can compare both
 * sides.
 */
package com.raltavex.tabulatedchests;

import static com.mojang.blaze3d.platform.InputConstants.*;
import static org.junit.jupiter.api.Assertions.*;

import com.raltavex.tabulatedchests.block.TabulatedChestBlockEntity;
import com.raltavex.tabulatedchests.client.TabulatedChestScreen;
import com.raltavex.tabulatedchests.compat.quark.QuarkCompat;
import com.raltavex.tabulatedchests.menu.TabulatedChestMenu;
import com.raltavex.tabulatedchests.network.*;

import host.ExampleHost;
import io.netty.buffer.Unpooled;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.input.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.transfer.item.ItemResource;
import net.neoforged.neoforge.transfer.transaction.Transaction;
import org.junit.jupiter.api.*;
import org.violetmoon.quark.content.client.module.ChestSearchingModule;

/** The jobs through the example host, clicking and typing on the screen as a user would. */
class ChestTest {
	static final Minecraft minecraft = Minecraft.getInstance();

	@BeforeAll
	static void boot() throws Exception {
		// boot returns at once when a player already exists, so the first boot in a JVM decides
		// whether Quark is loaded.
		ExampleHost.boot(false);
	}

	static TabulatedChestScreen open(int x) {
		ExampleHost.placeAndUse(new BlockPos(x, 64, 0));
		return (TabulatedChestScreen) minecraft.screen;
	}

	static TabulatedChestMenu serverMenu() { return (TabulatedChestMenu) minecraft.serverPlayer.containerMenu; }

	static void unlock(int chests) {
		// Slot.set writes slot 27 directly, bypassing mayPlace, and broadcastChanges pushes it to
		// the client; unlock(2) gives 3 tabs.
		serverMenu().getSlot(27).set(new ItemStack(Items.CHEST, chests));
		serverMenu().broadcastChanges();
	}

	/** x and y are relative to the frame's top left corner. */
	static void click(int x, int y, int button, boolean doubleClick) {
		var screen = minecraft.screen;
		// Adds the frame's screen position, so (10, -15) lands 15 pixels above the frame's top
		// edge.
		screen.mouseClicked(new MouseButtonEvent(screen.getGuiLeft() + x, screen.getGuiTop() + y, button), doubleClick);
	}

	static void key(int key) { minecraft.screen.keyPressed(new KeyEvent(key)); }

	static void type(String text) { text.chars().forEach(c -> minecraft.screen.charTyped(new CharacterEvent(c))); }

	static void rename(String name) {
		// A double-click at (20, 10) on the title opens the name box; 30 backspaces clear any
		// name, since 30 characters is the longest a rename payload encodes.
		click(20, 10, 0, true);
		for (int i = 0; i < 30; i++) key(KEY_BACKSPACE);
		type(name);
	}

	@Test
	void loadingRegistersTheChestItsTabAndPayloads() {
		Identifier id = Identifier.fromNamespaceAndPath(TabulatedChests.MODID, "tabulated_chest");
		assertNotNull(Registries.BLOCK.getValue(id));
		assertInstanceOf(TabulatedChestBlockItem.class, Registries.ITEM.getValue(id));
		assertNotNull(Registries.BLOCK_ENTITY_TYPE.getValue(id));
		assertNotNull(Registries.MENU.getValue(id));
		CreativeModeTab tab = TabulatedChests.MOD_TAB.get();
		assertEquals("Tabulated Chests", tab.getDisplayName().getString());
		assertTrue(tab.getDisplayItems().get(0).is(Registries.ITEM.getValue(id)));
		assertTrue(PayloadRegistrar.SERVERBOUND.keySet().containsAll(List.of(ChangeTabPayload.TYPE, RenameTabPayload.TYPE, TabIconPayload.TYPE)));
		ModRegistries.register(BusBuilder.builder().build());
		// Without Quark loaded, isSearchBarShown must stay false even with Quark's search bar flag
		// set.
		ChestSearchingModule.searchBarOpen = true;
		assertFalse(QuarkCompat.isSearchBarShown());
	}

	@Test
	void usingAChestOpensItsMenuOnTheServerAndItsScreenOnTheClient() {
		TabulatedChestScreen screen = open(0);
		// Requires the exact class, so Quark's screen, a subclass here, would fail this check.
		assertEquals(TabulatedChestScreen.class, screen.getClass());
		assertSame(minecraft.serverPlayer.level().getBlockEntity(new BlockPos(0, 64, 0)), serverMenu().blockEntity);
		// The screen's menu must hold the client level's block entity, found through the position
		// sent as extra data.
		assertSame(minecraft.level.getBlockEntity(new BlockPos(0, 64, 0)), screen.getMenu().blockEntity);
	}

	@Test
	void shiftClickMovesAStackToTheInventoryAndBack() {
		open(3);
		serverMenu().getSlot(0).set(new ItemStack(Items.STONE, 10));
		serverMenu().quickMoveStack(minecraft.serverPlayer, 0);
		// Index 63 is the last hotbar slot, where the reverse fill puts the stack first.
		assertEquals(10, serverMenu().getSlot(63).getItem().getCount());
		serverMenu().quickMoveStack(minecraft.serverPlayer, 63);
		assertEquals(10, serverMenu().getSlot(0).getItem().getCount());
		assertFalse(serverMenu().getSlot(63).hasItem());
	}

	@Test
	void upgradeSlotTakesChestsOnlyAndEachUnlocksATab() {
		var screen = open(6);
		// Frame point (182, 55) lies inside the upgrade slot drawn at (176, 54); its colour must
		// change once chests are in the slot.
		int x = screen.getGuiLeft() + 182, y = screen.getGuiTop() + 55;
		assertEquals(0xFF555555, ExampleHost.screenshot().getRGB(x, y));
		assertFalse(serverMenu().getSlot(27).mayPlace(new ItemStack(Items.STONE)));
		unlock(2);
		assertEquals(3, screen.getMenu().blockEntity.getUnlockedTabs());
		assertNotEquals(0xFF555555, ExampleHost.screenshot().getRGB(x, y));
	}

	@Test
	void clickingATabSwitchesClientAndServerAndEachTabKeepsItsItems() {
		var screen = open(9);
		unlock(1);
		serverMenu().getSlot(0).set(new ItemStack(Items.STONE));
		var sounds = minecraft.getSoundManager().played;
		int before = sounds.size();
		// Clicking the active tab 0 plays no sound; tab 1, 27 pixels to the right, plays one and
		// switches both sides.
		click(10, -15, 0, false);
		assertEquals(before, sounds.size());
		click(27 + 10, -15, 0, false);
		assertEquals(before + 1, sounds.size());
		assertEquals(1, screen.getMenu().getActiveTab());
		assertEquals(1, serverMenu().getActiveTab());
		// Slot 0 now shows tab 1's empty storage, while the stone stays at storage index 0.
		assertFalse(serverMenu().getSlot(0).hasItem());
		assertTrue(serverMenu().blockEntity.storage.getItem(0).is(Items.STONE));
	}

	@Test
	void arrowsPageTheTabStripBySix() {
		open(12);
		unlock(7);
		// unlock(7) gives tabs 0-7; the right arrow pages by six, so the second visible tab
		// becomes tab 7, and the left arrow brings tab 0 back to the first position.
		click(170, -12, 0, false);
		click(27 + 10, -15, 0, false);
		assertEquals(7, serverMenu().getActiveTab());
		click(-6, -12, 0, false);
		click(10, -15, 0, false);
		assertEquals(0, serverMenu().getActiveTab());
	}

	@Test
	void doubleClickOnTheTitleRenamesTheTab() {
		open(15);
		var chest = serverMenu().blockEntity;
		// Enter keeps "Ores", Escape drops "Junk", a click elsewhere keeps "Logs", and a blank
		// name left when the screen closes falls back to the default.
		rename("Ores");
		key(KEY_RETURN);
		assertEquals("Ores", chest.getTabName(0));
		rename("Junk");
		key(KEY_ESCAPE);
		assertEquals("Ores", chest.getTabName(0));
		rename("Logs");
		click(100, 100, 0, false);
		assertEquals("Logs", chest.getTabName(0));
		rename("   ");
		minecraft.setScreen(null);
		assertEquals("Tabulated Chest", chest.getTabName(0));
	}

	@Test
	void middleClickWithACarriedStackSetsTheTabIcon() {
		open(18);
		// With nothing carried the icon stays empty; with 5 diamonds carried the icon holds 1.
		click(10, -15, 2, false);
		assertTrue(serverMenu().blockEntity.getTabIcon(0).isEmpty());
		serverMenu().setCarried(new ItemStack(Items.DIAMOND, 5));
		serverMenu().broadcastChanges();
		click(10, -15, 2, false);
		assertEquals(1, serverMenu().blockEntity.getTabIcon(0).getCount());
	}

	@Test
	void automationReachesOnlyTheUnlockedTabsFromAnySide() {
		open(21);
		var handler = minecraft.serverPlayer.level().getCapability(Capabilities.Item.BLOCK, new BlockPos(21, 64, 0), Direction.UP);
		var diamond = ItemResource.of(Items.DIAMOND);
		try (var transaction = Transaction.open(null)) {
			// Only one tab is unlocked: 100 in and 30 out leave 70, so of the 28 × 64 offered only
			// 27 × 64 − 70 = 1658 fit.
			assertEquals(100, handler.insert(diamond, 100, transaction));
			assertEquals(30, handler.extract(diamond, 30, transaction));
			assertEquals(27 * 64 - 70, handler.insert(diamond, 28 * 64, transaction));
			transaction.commit();
		}
	}

	@Test
	void stateSurvivesSavingAndNamesIconsAndUpgradeReachTheClient() {
		open(24);
		TabulatedChestBlockEntity chest = serverMenu().blockEntity;
		chest.upgrade.setItem(0, new ItemStack(Items.CHEST));
		chest.storage.setItem(0, new ItemStack(Items.STONE));
		chest.storage.setItem(27 + 4, new ItemStack(Items.DIAMOND, 7));
		chest.setTabName(1, "Gems");
		chest.setTabIcon(1, new ItemStack(Items.DIAMOND, 7));
		// Loading a fresh block entity from the saved tag checks the disk round trip, and the
		// client level's copy checks the sync; index 27 + 4 is slot 4 of tab 1.
		var saved = new TabulatedChestBlockEntity(chest.getBlockPos(), chest.getBlockState());
		saved.loadWithComponents(chest.saveWithoutMetadata());
		assertTrue(saved.storage.getItem(0).is(Items.STONE));
		assertEquals(7, saved.storage.getItem(27 + 4).getCount());
		for (var copy : List.of(saved, (TabulatedChestBlockEntity) minecraft.level.getBlockEntity(chest.getBlockPos()))) {
			assertEquals("Gems", copy.getTabName(1));
			assertEquals(1, copy.getTabIcon(1).getCount());
			assertEquals(2, copy.getUnlockedTabs());
		}
	}

	@Test
	void stalePayloadsLongNamesAndLockedTabsChangeNothing() {
		open(27);
		TabulatedChestBlockEntity removed = serverMenu().blockEntity;
		// With the block removed, a rename for the old chest must leave it unchanged.
		minecraft.serverPlayer.level().removeBlock(removed.getBlockPos(), false);
		ClientPacketDistributor.sendToServer(new RenameTabPayload(0, "Stale"));
		assertEquals("Tabulated Chest", removed.getTabName(0));

		open(30);
		// Tab 1 is locked while the upgrade slot is empty, so its rename is ignored and switching
		// to it fails; switching to the already active tab 0 fails too.
		ClientPacketDistributor.sendToServer(new RenameTabPayload(1, "Locked"));
		assertEquals("Tabulated Chest", serverMenu().blockEntity.getTabName(1));
		assertFalse(serverMenu().setActiveTab(1));
		assertFalse(serverMenu().setActiveTab(0));
		var buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
		// A 31-character name fails to encode, so 30 characters is the longest name.
		assertThrows(IllegalArgumentException.class, () -> RenameTabPayload.CODEC.encode(buf, new RenameTabPayload(0, "x".repeat(31))));
	}
}
