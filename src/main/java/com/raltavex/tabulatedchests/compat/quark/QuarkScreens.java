package com.raltavex.tabulatedchests.compat.quark;

import com.raltavex.tabulatedchests.TabulatedChests;

import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Quark-specific screen registration: registers {@link QuarkTabulatedChestScreen}
 * as the screen for the tabulated chest menu.
 */
public final class QuarkScreens {
	private QuarkScreens() {}

	public static void register(RegisterMenuScreensEvent event) {
		// Calling this loads QuarkTabulatedChestScreen, which needs Quark's API classes at run
		// time.
		event.register(TabulatedChests.TABULATED_CHEST_MENU.get(),
				(menu, playerInventory, title) -> new QuarkTabulatedChestScreen(
						menu, playerInventory, title));
	}
}
