// Stand-in for Minecraft's network buffer, over a netty ByteBuf.
package net.minecraft.network;

import static java.nio.charset.StandardCharsets.UTF_8;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;

public class RegistryFriendlyByteBuf {
	private final ByteBuf source;
	public RegistryFriendlyByteBuf(ByteBuf source) { this.source = source; }
	public void writeVarInt(int value) {
		for (; (value & ~0x7F) != 0; value >>>= 7) source.writeByte(value & 0x7F | 0x80);
		source.writeByte(value);
	}
	public int readVarInt() {
		int value = 0, shift = 0;
		for (byte b = -1; b < 0; shift += 7) value |= ((b = source.readByte()) & 0x7F) << shift;
		return value;
	}
	public void writeUtf(String text, int maxLength) {
		writeVarInt(checked(text, maxLength).getBytes(UTF_8).length);
		source.writeBytes(text.getBytes(UTF_8));
	}
	public String readUtf(int maxLength) { return checked(source.readCharSequence(readVarInt(), UTF_8).toString(), maxLength); }
	/**
	 * Throws IllegalArgumentException here, where Minecraft throws EncoderException on write and
	 * DecoderException on read.
	 */
	private static String checked(String text, int maxLength) {
		if (text.length() > maxLength) throw new IllegalArgumentException("String too long: " + text);
		return text;
	}
	public void writeBlockPos(BlockPos pos) { source.writeInt(pos.x()).writeInt(pos.y()).writeInt(pos.z()); }
	public BlockPos readBlockPos() { return new BlockPos(source.readInt(), source.readInt(), source.readInt()); }
}
