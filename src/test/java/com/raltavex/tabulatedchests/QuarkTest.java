/*
 * With Quark marked as loaded, the Quark screen variant must open, and with Quark's search bar
 * open, a double-click on the title followed by typed text must leave the tab name unchanged.
 */
package com.raltavex.tabulatedchests;

import static com.mojang.blaze3d.platform.InputConstants.KEY_RETURN;
import static com.raltavex.tabulatedchests.ChestTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.raltavex.tabulatedchests.compat.quark.QuarkTabulatedChestScreen;

import host.ExampleHost;
import org.junit.jupiter.api.*;
import org.violetmoon.quark.content.client.module.ChestSearchingModule;

/** In a JVM of its own, whose host starts with Quark. */
class QuarkTest {

	@Test
	void withQuarkItsScreenOpensAndTitleClicksGoToTheSearchBar() throws Exception {
		// This must be the first boot in its JVM, since boot returns early once a player exists.
		ExampleHost.boot(true);
		assertInstanceOf(QuarkTabulatedChestScreen.class, open(0));
		ChestSearchingModule.searchBarOpen = true;
		click(20, 10, 0, true);
		type("x");
		key(KEY_RETURN);
		assertEquals("Tabulated Chest", serverMenu().blockEntity.getTabName(0));
	}
}
