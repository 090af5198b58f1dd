// Stand-in for Minecraft's Block: builds its states through createBlockStateDefinition, as the game does.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class Block extends BlockBehaviour implements ItemLike {
	protected final StateDefinition<Block, BlockState> stateDefinition;
	private BlockState defaultState;

	public Block(Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
		createBlockStateDefinition(builder);
		Map<IntegerProperty, Integer> values = new HashMap<>();
		builder.properties.forEach(p -> values.put(p, p.min()));
		stateDefinition = new StateDefinition<>(new BlockState(this, Map.copyOf(values)));
		defaultState = stateDefinition.any();
	}

	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
	protected final void registerDefaultState(BlockState state) { defaultState = state; }
	public final BlockState defaultBlockState() { return defaultState; }
	public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {}

	/**
	 * Gives null for a block with no item; Minecraft gives the air item.
	 */
	@Override
	public Item asItem() { return Item.BY_BLOCK.get(this); }
}
