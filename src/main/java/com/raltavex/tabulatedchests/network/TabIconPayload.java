/*
 * Defines a payload that carries only a tab index, with no icon or item data, encoded as a
 * variable-length integer under its own tab_icon id.
 */
package com.raltavex.tabulatedchests.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Payload carrying the index of the tab whose icon is to be set. */
public record TabIconPayload(int tabIndex) implements CustomPacketPayload {
	public static final Type<TabIconPayload> TYPE = new Type<>(
			Identifier.fromNamespaceAndPath("tabulatedchests", "tab_icon"));

	/**
	 * The index is the record's only field, so the composite codec has one field pair followed by
	 * the constructor.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, TabIconPayload> CODEC = StreamCodec.composite(
			ByteBufCodecs.VAR_INT, TabIconPayload::tabIndex,
			TabIconPayload::new
	);

	/**
	 * Returns the static TYPE constant rather than a new instance each time.
	 */
	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
