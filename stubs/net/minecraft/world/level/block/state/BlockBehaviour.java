// Stand-in for Minecraft's BlockBehaviour: the block methods that BlockState calls, and the block properties.
package net.minecraft.world.level.block.state;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;

public abstract class BlockBehaviour {
	private final boolean randomTicks;

	protected BlockBehaviour(Properties properties) { randomTicks = properties.randomTicks; }
	protected boolean isRandomlyTicking(BlockState state) { return randomTicks; }
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

	public static class Properties {
		private boolean randomTicks;

		public static Properties of() { return new Properties(); }
		public Properties randomTicks() { randomTicks = true; return this; }
		/**
		 * Apart from randomTicks, these setters are ignored, so map color, strength, sound, light
		 * and the rest keep no value.
		 */
		public Properties mapColor(MapColor color) { return this; }
		public Properties strength(float destroyTime, float explosionResistance) { return this; }
		public Properties strength(float strength) { return this; }
		public Properties sound(SoundType sound) { return this; }
		public Properties lightLevel(ToIntFunction<BlockState> light) { return this; }
		public Properties emissiveRendering(Predicate<BlockState> emissive) { return this; }
		public Properties requiresCorrectToolForDrops() { return this; }
		public Properties setId(ResourceKey<Block> key) { return this; }
	}
}
