// Stand-in for Minecraft's FallingBlockEntity: takes the block's place in the level; it does not fall here.
package net.minecraft.world.entity.item;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class FallingBlockEntity extends Entity {
	public boolean dropItem = true;

	private FallingBlockEntity(Level level) { super(level); }

	public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState state) {
		FallingBlockEntity entity = new FallingBlockEntity(level);
		entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
		level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
		level.addFreshEntity(entity);
		return entity;
	}

	public void setHurtsEntities(float damagePerBlock, int maxDamage) {}
}
