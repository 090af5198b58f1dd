// Stand-in for Minecraft's RegistryFriendlyByteBuf: a queue of bytes, written then read in order.
package net.minecraft.network;

import java.util.*;

public class RegistryFriendlyByteBuf {
	private final Deque<Byte> bytes = new ArrayDeque<>();
	public void writeByte(int value) { bytes.add((byte) value); }
	public byte readByte() { return bytes.remove(); }
}
