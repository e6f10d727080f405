package com.raltavex.tabulatedchests.compat.quark;

import com.raltavex.tabulatedchests.client.TabulatedChestScreen;
import com.raltavex.tabulatedchests.menu.TabulatedChestMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.violetmoon.quark.api.IQuarkButtonAllowed;

/**
 * Quark variant of {@link TabulatedChestScreen}. Implements {@link IQuarkButtonAllowed}
 * to mark the screen as one Quark may add its buttons to.
 */
public class QuarkTabulatedChestScreen extends TabulatedChestScreen implements IQuarkButtonAllowed {
	/**
	 * Adds nothing beyond the marker interface; all behaviour comes from TabulatedChestScreen.
	 */
	public QuarkTabulatedChestScreen(TabulatedChestMenu menu, Inventory playerInventory, Component title) {
		super(menu, playerInventory, title);
	}
}
