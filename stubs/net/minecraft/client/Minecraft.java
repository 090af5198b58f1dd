// Stand-in for Minecraft's client: the player (the server's own, as in an integrated server), its chat and its ticks.
package net.minecraft.client;

import java.util.*;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.client.message.v1.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public ServerPlayer player;
	public final Font font = new Font();
	public final List<Component> chat = new ArrayList<>();
	public Component actionBar;

	public static Minecraft getInstance() { return INSTANCE; }
	public void tick() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this); }

	public void handleSystemMessage(Component message, boolean overlay) {
		Component shown = ClientReceiveMessageEvents.MODIFY_GAME.invoker().modifyReceivedGameMessage(message, overlay);
		if (overlay) actionBar = shown;
		else chat.add(shown);
	}
}
