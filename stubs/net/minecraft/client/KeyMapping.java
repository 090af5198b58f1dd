// Stand-in for Minecraft's KeyMapping: clicks that the host queues and the mod consumes.
package net.minecraft.client;

import java.util.*;

import net.minecraft.resources.*;

public class KeyMapping {
	public static final Map<String, KeyMapping> ALL = new HashMap<>();
	private final String name;
	private int clickCount;

	public KeyMapping(String name, int keyCode, Category category) { this.name = name; }
	public String getName() { return name; }
	public void click() { clickCount++; }

	public boolean consumeClick() {
		if (clickCount == 0) return false;
		clickCount--;
		return true;
	}

	public record Category(Identifier id) {
		public static Category register(Identifier id) { return new Category(id); }
	}
}
