// Stand-in for Mojang's key codes.
package com.mojang.blaze3d.platform;

public final class InputConstants {
	public static final int KEY_ESCAPE = 256, KEY_RETURN = 257, KEY_BACKSPACE = 259, KEY_NUMPADENTER = 335;
}
