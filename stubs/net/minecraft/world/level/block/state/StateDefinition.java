// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition<O, S> {
	private final S any;

	public StateDefinition(S any) { this.any = any; }
	/**
	 * Holds one state only; Minecraft's holds every combination of property values.
	 */
	public S any() { return any; }

	public static class Builder<O, S> {
		public final List<IntegerProperty> properties = new ArrayList<>();
		public Builder<O, S> add(IntegerProperty... added) { properties.addAll(List.of(added)); return this; }
	}
}
