/*
 * Checks what starting the mod sets up: the registered blocks, items and creative tab, the default
 * config file and a reload from a partial file, and, on the client, the shockwave key and the
 * handling of the flicker and storm payloads.
 */
package dev.evsara;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;

import dev.evsara.net.*;

import java.nio.file.*;
import java.util.*;

import net.minecraft.client.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

class StartTest extends ModTest {
	@Test
	void modStartRegistersBlocksItemsAndTabAndWritesTheConfig() throws Exception {
		List<Item> items = new ArrayList<>(List.of(ModItems.GLITCH_SHARD, ModItems.SHOCKWAVE_EMITTER, ModItems.PURIFIER,
				ModItems.INTEGRITY_PATCH, ModItems.LOGIC_BOMB, ModItems.CORRUPTED_BLADE));
		for (String block : List.of("corrupted_block", "static_block", "error_block", "quarantine_block")) {
			items.add(BuiltInRegistries.BLOCK.getValue(EvsaRa.id(block)).asItem());
		}
		for (Item item : items) assertNotNull(BuiltInRegistries.ITEM.getKey(item));
		// The tab must list exactly these items, in this order: the six items, then the four block
		// items.
		assertEquals(items, ModItems.TAB.getDisplayItems().stream().map(ItemStack::getItem).toList());
		assertSame(ModBlocks.CORRUPTED_BLOCK.asItem(), ModItems.TAB.getIconItem().getItem());

		// The file written at start must hold every field with its default value.
		assertEquals(JsonParser.parseString("{stormSeconds: 60, naturalStorms: true, stormChancePerMinute: 5, protectBuilds: true,"
				+ " infectionSpreads: true, infectionRate: 0.25, minimumHealthFromGlitch: 4.0}"), JsonParser.parseString(Files.readString(CONFIG)));
		Files.writeString(CONFIG, "{\"stormSeconds\": 3}");
		GlitchConfig.load();
		// A 3-second file value yields 200 ticks, so defaultDuration is not simply the seconds
		// times 20.
		assertEquals(200, GlitchStorm.defaultDuration());
	}

	@Test
	void clientStartRegistersTheKeyAndReceivesFlickerAndStorm() {
		assertNotNull(KeyMapping.ALL.get("key.glitch_extinction.shockwave"));
		GlitchNet.sendFlicker(player, 5);
		// A flicker of 5 ticks moves the bar off GREEN, and it is back to GREEN after 5 ticks.
		assertNotEquals(GREEN, barColour());
		tick(5);
		assertEquals(GREEN, barColour());
		GlitchNet.sendStorm(player, true);
		assertTrue(hudShows(STORM_TEXT));
		GlitchNet.sendStorm(player, false);
		// The storm payload turns the storm colour on the HUD on and off.
		assertFalse(hudShows(STORM_TEXT));
	}
}
