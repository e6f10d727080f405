// Stand-in for Minecraft's basic stream codecs.
package net.minecraft.network.codec;

import net.minecraft.network.*;

public final class ByteBufCodecs {
	public static final StreamCodec<RegistryFriendlyByteBuf, Integer> VAR_INT =
			StreamCodec.of(RegistryFriendlyByteBuf::writeVarInt, RegistryFriendlyByteBuf::readVarInt);
	public static StreamCodec<RegistryFriendlyByteBuf, String> stringUtf8(int maxLength) {
		return StreamCodec.of((buf, text) -> buf.writeUtf(text, maxLength), buf -> buf.readUtf(maxLength));
	}
}
