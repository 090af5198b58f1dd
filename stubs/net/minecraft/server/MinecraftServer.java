// Stand-in for Minecraft's MinecraftServer: starts when made, with one overworld, a player list and a tick count.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;

public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel(this);
	private final PlayerList playerList = new PlayerList(this);
	private int tickCount;

	public MinecraftServer() { ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this); }

	public ServerLevel overworld() { return overworld; }
	public PlayerList getPlayerList() { return playerList; }
	public int getTickCount() { return tickCount; }

	public void tick() {
		tickCount++;
		overworld.tick();
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
}
