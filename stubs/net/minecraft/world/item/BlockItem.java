// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
	}

	public void registerBlocks(Map<Block, Item> byBlock, Item item) { byBlock.put(block, item); }
}
