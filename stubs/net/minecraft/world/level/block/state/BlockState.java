// Stand-in for Minecraft's BlockState: a block and its property values; block tags are read from data files.
package net.minecraft.world.level.block.state;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

import com.google.gson.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public record BlockState(Block block, Map<IntegerProperty, Integer> values) {
	private static final Map<TagKey<Block>, JsonArray> TAGS = new HashMap<>();
	public Block getBlock() { return block; }
	public Integer getValue(IntegerProperty property) { return values.get(property); }

	public BlockState setValue(IntegerProperty property, int value) {
		if (!values.containsKey(property) || value < property.min() || value > property.max()) throw new IllegalArgumentException("Cannot set " + property.name() + " to " + value);
		Map<IntegerProperty, Integer> changed = new HashMap<>(values);
		changed.put(property, value);
		return new BlockState(block, Map.copyOf(changed));
	}

	public boolean is(Block other) { return block == other; }

	/**
	 * Matches only plain ids listed in the tag file; entries naming other tags with # or given as
	 * objects never match, unlike Minecraft.
	 */
	public boolean is(TagKey<Block> tag) {
		return TAGS.computeIfAbsent(tag, BlockState::readTag)
				.contains(new JsonPrimitive(BuiltInRegistries.BLOCK.getKey(block).toString()));
	}

	public boolean isAir() { return block == Blocks.AIR; }
	public boolean isRandomlyTicking() { return block.isRandomlyTicking(this); }
	public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) { block.randomTick(this, level, pos, random); }

	private static JsonArray readTag(TagKey<Block> tag) {
		String path = "data/" + tag.location().namespace() + "/tags/" + tag.registry().location().path() + "/"
				+ tag.location().path() + ".json";
		// A missing tag file throws here, where Minecraft treats an unknown tag as empty.
		try (Reader in = new InputStreamReader(BlockState.class.getClassLoader().getResourceAsStream(path),
				StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("values");
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
