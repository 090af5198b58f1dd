// Stand-in for Minecraft's ServerLevel: random-ticks blocks at the game's rate and ticks players' cooldowns.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.particles.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) { this.server = server; }
	public MinecraftServer getServer() { return server; }
	public List<ServerPlayer> players() { return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList(); }

	/**
	 * Does nothing here; the game sends particle packets to nearby players.
	 */
	public void sendParticles(SimpleParticleType particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}

	public void tick() {
		new HashMap<>(blocks).forEach((pos, state) -> {
			if (state.isRandomlyTicking() && getRandom().nextInt(4096) < 3) state.randomTick(this, pos, getRandom());
		});
		players().forEach(p -> p.getCooldowns().tick());
	}
}
