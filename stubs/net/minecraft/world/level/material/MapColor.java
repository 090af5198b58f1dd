// Stand-in for Minecraft's MapColor.
package net.minecraft.world.level.material;

public enum MapColor {
	COLOR_PURPLE, COLOR_MAGENTA, COLOR_RED, COLOR_YELLOW
}
