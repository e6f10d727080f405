// Stand-in for Minecraft's sound instance.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.*;

public record SimpleSoundInstance(Identifier sound, float pitch) {
	/**
	 * Keeps only the sound and pitch; Minecraft's forUI also sets volume.
	 */
	public static SimpleSoundInstance forUI(Identifier sound, float pitch) { return new SimpleSoundInstance(sound, pitch); }
}
