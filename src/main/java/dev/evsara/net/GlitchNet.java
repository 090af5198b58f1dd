/*
 * Registers the mod's custom play payloads with Fabric and handles the single one clients send: a
 * key press that makes the server fire a shockwave around the pressing player. Each press is
 * checked against a per-player cooldown held in a static map. For players not in creative mode, it
 * then costs one glitch shard and 3 integrity before the shockwave runs. The two send helpers let
 * other server code push a flicker frame count or a storm on/off flag to one player. init must run
 * first, since it sets up the codecs, the receiver and the cooldown reset.
 */
package dev.evsara.net;

import dev.evsara.Glitch;
import dev.evsara.EvsaRa;
import dev.evsara.Integrity;
import dev.evsara.ModItems;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * Networking: S2C payloads for client-side FX (flicker, storm tint) and
 * the C2S ShockKey that triggers a shockwave.
 */
public final class GlitchNet {
	/**
	 * Maps a player's UUID to the server tick at which their next press is accepted; entries are
	 * overwritten, not removed, except when a server starts.
	 */
	private static final Map<UUID, Integer> KEY_COOLDOWN = new HashMap<>();
	private static final int KEY_COOLDOWN_TICKS = 60;

	private GlitchNet() {}

	public static void init() {
		PayloadTypeRegistry.clientboundPlay().register(Flicker.TYPE, Flicker.CODEC);
		PayloadTypeRegistry.clientboundPlay().register(Storm.TYPE, Storm.CODEC);
		PayloadTypeRegistry.serverboundPlay().register(ShockKey.TYPE, ShockKey.CODEC);
		ServerPlayNetworking.registerGlobalReceiver(ShockKey.TYPE,
				(payload, context) -> onShockKey(context.player()));
		// Each server counts its ticks from zero, so ready ticks from an earlier one are dropped.
		ServerLifecycleEvents.SERVER_STARTING.register(server -> KEY_COOLDOWN.clear());
	}

	private static void onShockKey(ServerPlayer player) {
		// Example: a press at tick 1000 stores 1060, so a press at 1059 is dropped and one at 1060
		// goes through.
		int now = player.level().getServer().getTickCount();
		Integer readyAt = KEY_COOLDOWN.get(player.getUUID());
		// A missing entry means the key was never used on this server. Presses during the cooldown
		// are dropped with no message.
		if (readyAt != null && now < readyAt) return;

		// Creative players skip the shard cost and integrity loss but still get the cooldown.
		if (!player.isCreative()) {
			int slot = findShard(player);
			if (slot < 0) {
				player.sendSystemMessage(Component.literal("☣ Você precisa de um Fragmento de Glitch para a onda de choque."),
						true);
				return;
			}
			// Takes one item from the first matching slot found, not from a chosen stack.
			player.getInventory().getItem(slot).shrink(1);
			Integrity.add(player, -3);
		}
		// Set only after the shard check, so a press without a shard starts no cooldown.
		KEY_COOLDOWN.put(player.getUUID(), now + KEY_COOLDOWN_TICKS);
		Glitch.shockwave(player.level(), player.position(), 5, player);
	}

	/**
	 * Returns the lowest slot index holding a glitch shard, or -1 if none does.
	 */
	private static int findShard(ServerPlayer player) {
		for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
			ItemStack stack = player.getInventory().getItem(i);
			if (stack.is(ModItems.GLITCH_SHARD)) return i;
		}
		return -1;
	}

	public static void sendFlicker(ServerPlayer player, int frames) {
		// Skips players whose client has not declared it can receive this payload type.
		if (ServerPlayNetworking.canSend(player, Flicker.TYPE)) {
			ServerPlayNetworking.send(player, new Flicker(frames));
		}
	}

	public static void sendStorm(ServerPlayer player, boolean active) {
		if (ServerPlayNetworking.canSend(player, Storm.TYPE)) {
			ServerPlayNetworking.send(player, new Storm(active));
		}
	}

	public record Flicker(int frames) implements CustomPacketPayload {
		public static final Type<Flicker> TYPE = new Type<>(EvsaRa.id("flicker"));
		public static final StreamCodec<RegistryFriendlyByteBuf, Flicker> CODEC = StreamCodec.composite(
				ByteBufCodecs.VAR_INT, Flicker::frames,
				Flicker::new
		);
		@Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
	}

	public record Storm(boolean active) implements CustomPacketPayload {
		public static final Type<Storm> TYPE = new Type<>(EvsaRa.id("storm"));
		public static final StreamCodec<RegistryFriendlyByteBuf, Storm> CODEC = StreamCodec.composite(
				ByteBufCodecs.BOOL, Storm::active,
				Storm::new
		);
		@Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
	}

	public record ShockKey() implements CustomPacketPayload {
		public static final ShockKey INSTANCE = new ShockKey();
		public static final Type<ShockKey> TYPE = new Type<>(EvsaRa.id("shock_key"));
		/**
		 * Writes no bytes and always decodes to the shared INSTANCE, since the press carries no
		 * data.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, ShockKey> CODEC = StreamCodec.unit(INSTANCE);
		@Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
	}
}
