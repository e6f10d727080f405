/*
 * Defines a network payload holding a single tab index; the type id gives it its own channel name,
 * and the codec writes and reads the index as a variable-length integer.
 */
package com.raltavex.tabulatedchests.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Payload carrying the index of the tab to switch to. */
public record ChangeTabPayload(int tabIndex) implements CustomPacketPayload {
	/**
	 * The path change_tab keeps this id distinct from the rename_tab and tab_icon payload ids in
	 * the same namespace.
	 */
	public static final Type<ChangeTabPayload> TYPE = new Type<>(
			Identifier.fromNamespaceAndPath("tabulatedchests", "change_tab"));

	/**
	 * VAR_INT keeps small indices short: index 3 takes one byte, 200 takes two.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ChangeTabPayload> CODEC = StreamCodec.composite(
			ByteBufCodecs.VAR_INT, ChangeTabPayload::tabIndex,
			ChangeTabPayload::new
	);

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
