/*
 * Defines a payload pairing a tab index with a name; the codec writes the index first and the name
 * second, and it reads them back in that same order into the record constructor.
 */
package com.raltavex.tabulatedchests.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Payload carrying a tab index and the tab's new name (at most 30 characters). */
public record RenameTabPayload(int tabIndex, String name) implements CustomPacketPayload {
	public static final Type<RenameTabPayload> TYPE = new Type<>(
			Identifier.fromNamespaceAndPath("tabulatedchests", "rename_tab"));

	/**
	 * stringUtf8(30) bounds the name: one longer than 30 characters makes encoding or decoding
	 * throw rather than being cut short.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, RenameTabPayload> CODEC = StreamCodec.composite(
			ByteBufCodecs.VAR_INT, RenameTabPayload::tabIndex,
			ByteBufCodecs.stringUtf8(30), RenameTabPayload::name,
			RenameTabPayload::new
	);

	/**
	 * Returns the shared TYPE constant, which identifies this payload on the network.
	 */
	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
