// Stand-in for Minecraft's ServerGamePacketListenerImpl: records the packets sent to the player.
package net.minecraft.server.network;

import java.util.*;

import net.minecraft.network.protocol.*;

public class ServerGamePacketListenerImpl {
	public final List<Packet> sent = new ArrayList<>();
	public void send(Packet packet) { sent.add(packet); }
}
