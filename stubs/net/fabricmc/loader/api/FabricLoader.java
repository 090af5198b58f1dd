// Stand-in for Fabric Loader: the config folder and the entrypoints that fabric.mod.json names.
package net.fabricmc.loader.api;

import java.io.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;

import com.google.gson.*;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() { return INSTANCE; }
	public Path getConfigDir() { return Path.of("config"); }

	/**
	 * Reads class names from one fabric.mod.json; a missing key throws here, where Fabric returns
	 * an empty list.
	 */
	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		try (Reader in = new InputStreamReader(FabricLoader.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			JsonArray names = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key);
			for (JsonElement name : names) entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
		} catch (Exception e) {
			throw new IllegalStateException("Could not load the " + key + " entrypoints", e);
		}
		return entrypoints;
	}
}
