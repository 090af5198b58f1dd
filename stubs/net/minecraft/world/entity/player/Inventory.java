// Stand-in for Minecraft's Inventory: 36 slots.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.*;

public class Inventory {
	private final ItemStack[] items = new ItemStack[36];

	public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }
	/**
	 * Gives 36 here; Minecraft's also counts armor and offhand slots.
	 */
	public int getContainerSize() { return items.length; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
}
