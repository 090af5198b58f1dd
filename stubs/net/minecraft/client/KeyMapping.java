// Stand-in for Minecraft's KeyMapping: clicks that the host queues by key code and the mod consumes.
package net.minecraft.client;

import java.util.*;

import net.minecraft.resources.*;

public class KeyMapping {
	public static final Map<String, KeyMapping> ALL = new HashMap<>();
	private final String name;
	private final int keyCode;
	private int clickCount;

	public KeyMapping(String name, int keyCode, Category category) {
		this.name = name;
		this.keyCode = keyCode;
	}

	public String getName() { return name; }
	public static void click(int keyCode) { ALL.values().forEach(key -> { if (key.keyCode == keyCode) key.clickCount++; }); }

	public boolean consumeClick() {
		if (clickCount == 0) return false;
		clickCount--;
		return true;
	}

	public record Category(Identifier id) {
		public static Category register(Identifier id) { return new Category(id); }
	}
}
