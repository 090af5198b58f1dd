// Stand-in for Minecraft's ByteBufCodecs: a variable-length int (7 bits a byte) and a boolean byte.
package net.minecraft.network.codec;

import net.minecraft.network.*;

public final class ByteBufCodecs {
	public static final StreamCodec<RegistryFriendlyByteBuf, Integer> VAR_INT = StreamCodec.of((buf, value) -> {
		int v = value;
		for (; (v & ~0x7F) != 0; v >>>= 7) buf.writeByte(v & 0x7F | 0x80);
		buf.writeByte(v);
	}, buf -> {
		int value = 0;
		for (int shift = 0; ; shift += 7) {
			byte b = buf.readByte();
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) return value;
		}
	});

	public static final StreamCodec<RegistryFriendlyByteBuf, Boolean> BOOL =
			StreamCodec.of((buf, value) -> buf.writeByte(value ? 1 : 0), buf -> buf.readByte() != 0);
}
