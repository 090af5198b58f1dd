// Stand-in for Minecraft's ItemStack: an item, a count and damage; it breaks at the item's durability.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private int count;
	private int damage;

	public ItemStack(ItemLike item) { this(item, 1); }

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public Item getItem() { return item; }
	public int getCount() { return count; }
	public int getDamageValue() { return damage; }
	public boolean isEmpty() { return item == null || count <= 0; }
	public boolean is(Item other) { return !isEmpty() && item == other; }
	public void shrink(int amount) { count -= amount; }

	public void hurtAndBreak(int amount, LivingEntity holder, InteractionHand hand) {
		if (holder instanceof Player player && player.isCreative()) return;
		damage += amount;
		// Zeroes the whole count; Minecraft shrinks the stack by one when it breaks.
		if (damage >= item.durability) count = 0;
	}
}
