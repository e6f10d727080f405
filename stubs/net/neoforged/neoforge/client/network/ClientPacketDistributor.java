// Stand-in for NeoForge's client packet sender: the payload goes through its codec to the server player's handler.
package net.neoforged.neoforge.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ClientPacketDistributor {
	public static void sendToServer(CustomPacketPayload payload) {
		PayloadRegistrar.SERVERBOUND.get(payload.type()).accept(payload, () -> Minecraft.getInstance().serverPlayer);
	}
}
