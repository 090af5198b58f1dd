// Stand-in for Minecraft's ServerPlayer: the client's one account, with the same UUID in every world, that sends its system messages to the client when it is the client's player.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.network.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
	private static final UUID ACCOUNT = UUID.randomUUID();
	public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
	public ServerPlayer(ServerLevel level) { super(level); }

	@Override
	public UUID getUUID() { return ACCOUNT; }

	@Override
	public ServerLevel level() { return (ServerLevel) super.level(); }

	@Override
	public void sendSystemMessage(Component message) { sendSystemMessage(message, false); }

	public void sendSystemMessage(Component message, boolean overlay) {
		Minecraft client = Minecraft.getInstance();
		if (client.player == this) client.handleSystemMessage(message, overlay);
	}

	public void restoreFrom(ServerPlayer oldPlayer, boolean alive) { if (alive) attachments.putAll(oldPlayer.attachments); }
}
