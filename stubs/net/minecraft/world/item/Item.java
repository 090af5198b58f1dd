// Stand-in for Minecraft's Item: the use and hit hooks that items override, and the durability from Properties.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	final int durability;
	public Item(Properties properties) { durability = properties.durability; }
	public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
	public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
	public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {}

	@Override
	public Item asItem() { return this; }

	public static class Properties {
		private int durability;

		public Properties durability(int durability) { this.durability = durability; return this; }
		/**
		 * Apart from durability, these setters are ignored; in Minecraft they set the item's id,
		 * rarity, stack size and sword components.
		 */
		public Properties setId(ResourceKey<Item> key) { return this; }
		public Properties useBlockDescriptionPrefix() { return this; }
		public Properties rarity(Rarity rarity) { return this; }
		public Properties stacksTo(int count) { return this; }
		public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) { return this; }
	}
}
