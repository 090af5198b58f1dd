// Stand-in for Minecraft's StreamCodec.
package net.minecraft.network.codec;

import java.util.function.*;

public interface StreamCodec<B, V> {
	void encode(B buf, V value);
	V decode(B buf);

	static <B, V> StreamCodec<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
		return new StreamCodec<>() {
			public void encode(B buf, V value) { encoder.accept(buf, value); }
			public V decode(B buf) { return decoder.apply(buf); }
		};
	}

	/**
	 * Any value encodes here; the game's unit throws when it differs from the instance.
	 */
	static <B, V> StreamCodec<B, V> unit(V instance) { return of((buf, value) -> {}, buf -> instance); }

	static <B, C, T1> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1, Function<T1, C> factory) {
		return of((buf, value) -> codec1.encode(buf, getter1.apply(value)), buf -> factory.apply(codec1.decode(buf)));
	}
}
