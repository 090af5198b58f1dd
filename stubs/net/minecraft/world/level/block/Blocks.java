// Stand-in for Minecraft's Blocks: air and the vanilla blocks that the mod, its host and its tests name.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;

public final class Blocks {
	public static final Block AIR = register("air");
	public static final Block DIRT = register("dirt");
	public static final Block GRASS_BLOCK = register("grass_block");
	public static final Block OAK_PLANKS = register("oak_planks");

	private static Block register(String name) {
		return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name),
				new Block(BlockBehaviour.Properties.of()));
	}
}
