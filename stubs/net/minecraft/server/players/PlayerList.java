// Stand-in for Minecraft's PlayerList: the players on the server, messages to all and respawns.
package net.minecraft.server.players;

import java.util.*;

import net.fabricmc.fabric.api.entity.event.v1.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	public PlayerList(MinecraftServer server) { this.server = server; }
	public List<ServerPlayer> getPlayers() { return players; }

	public void placeNewPlayer(ServerPlayer player) {
		players.add(player);
		server.overworld().addFreshEntity(player);
	}

	public void broadcastSystemMessage(Component message, boolean overlay) { players.forEach(p -> p.sendSystemMessage(message, overlay)); }

	/**
	 * Respawns into the overworld at the origin; the game uses the player's respawn point and
	 * dimension.
	 */
	public ServerPlayer respawn(ServerPlayer player, boolean alive) {
		ServerPlayer fresh = new ServerPlayer(server.overworld());
		fresh.restoreFrom(player, alive);
		players.set(players.indexOf(player), fresh);
		server.overworld().entities.remove(player);
		server.overworld().addFreshEntity(fresh);
		ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(player, fresh, alive);
		return fresh;
	}
}
