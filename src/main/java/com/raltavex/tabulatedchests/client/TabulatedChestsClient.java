/*
 * Registers, on the client only, the screen that opens for the chest's menu type: Quark's variant
 * through QuarkScreens when Quark is loaded, otherwise TabulatedChestScreen.
 */
package com.raltavex.tabulatedchests.client;

import com.raltavex.tabulatedchests.TabulatedChests;
import com.raltavex.tabulatedchests.compat.quark.QuarkCompat;
import com.raltavex.tabulatedchests.compat.quark.QuarkScreens;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Client-side registration: the chest menu's screen, or Quark's variant of it when Quark is loaded.
 */
@EventBusSubscriber(modid = TabulatedChests.MODID, value = Dist.CLIENT)
public class TabulatedChestsClient {

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // The check runs when the event fires, so whether Quark is present is read once, at screen
        // registration.
        if (QuarkCompat.isQuarkLoaded()) {
            QuarkScreens.register(event);
        } else {
            event.register(TabulatedChests.TABULATED_CHEST_MENU.get(), TabulatedChestScreen::new);
        }
    }
}
