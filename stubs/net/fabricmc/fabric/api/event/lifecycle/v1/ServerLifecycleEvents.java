// Stand-in for Fabric API's ServerLifecycleEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.server.*;

public final class ServerLifecycleEvents {
	public static final Event<ServerStarting> SERVER_STARTING =
			new Event<>(handlers -> server -> handlers.forEach(h -> h.onServerStarting(server)));
	public interface ServerStarting { void onServerStarting(MinecraftServer server); }
}
