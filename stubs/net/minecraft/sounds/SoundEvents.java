// Stand-in for Minecraft's sound events.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
	public static final Identifier UI_BUTTON_CLICK = Identifier.withDefaultNamespace("ui.button.click");
}
