// Stand-in for Minecraft's Component: plain text; styles are accepted and not kept.
package net.minecraft.network.chat;

import net.minecraft.*;

public class Component {
	private final String text;

	private Component(String text) { this.text = text; }
	public static Component literal(String text) { return new Component(text); }

	public static Component translatable(String key) { return new Component(key); }
	public Component withStyle(ChatFormatting... formats) { return this; }
	public String getString() { return text; }
}
