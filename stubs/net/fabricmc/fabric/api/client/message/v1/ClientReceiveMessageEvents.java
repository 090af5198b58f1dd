// Stand-in for Fabric API's ClientReceiveMessageEvents: each handler may replace a received system message.
package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.network.chat.*;

public final class ClientReceiveMessageEvents {
	public static final Event<ModifyGame> MODIFY_GAME = new Event<>(handlers -> (message, overlay) -> {
		for (ModifyGame handler : handlers) message = handler.modifyReceivedGameMessage(message, overlay);
		return message;
	});
	public interface ModifyGame { Component modifyReceivedGameMessage(Component message, boolean overlay); }
}
