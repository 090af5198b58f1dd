// Stand-in for Fabric API's ServerPlayNetworking: payloads to and from the client in the same process.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;

import net.fabricmc.fabric.api.client.networking.v1.*;
import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;

public final class ServerPlayNetworking {
	private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
		RECEIVERS.put(type, handler);
	}

	public static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) {
		return Minecraft.getInstance().player == player && ClientPlayNetworking.canReceive(type);
	}

	/**
	 * Fabric sends over the player's connection; here the decoded copy reaches the client only
	 * when canSend holds, and is otherwise dropped.
	 */
	public static void send(ServerPlayer player, CustomPacketPayload payload) {
		CustomPacketPayload received = PayloadTypeRegistry.clientboundPlay().transfer(payload);
		if (canSend(player, payload.type())) ClientPlayNetworking.receive(received);
	}

	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> void receive(ServerPlayer player, T payload) {
		((PlayPayloadHandler<T>) RECEIVERS.get(payload.type())).receive(payload, new Context(player));
	}

	public interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }
	public record Context(ServerPlayer player) {}
}
