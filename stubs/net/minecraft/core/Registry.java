// Stand-in for Minecraft's Registry: an id -> value map that refuses an id registered twice.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
	private final Map<Identifier, T> byId = new HashMap<>();
	private final Map<T, Identifier> byValue = new HashMap<>();

	/**
	 * Never frozen here, unlike the game, whose registries refuse new entries after startup.
	 */
	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
		if (registry.byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate id " + id);
		registry.byValue.put(value, id);
		return value;
	}

	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) { return register(registry, key.location(), value); }
	public Identifier getKey(T value) { return byValue.get(value); }
	public T getValue(Identifier id) { return byId.get(id); }
}
