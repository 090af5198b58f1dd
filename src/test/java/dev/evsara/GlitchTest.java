/*
 * Covers the spread of corrupted blocks, the effect of quarantine and protectBuilds on it, and the
 * life cycle of a glitch storm from the night warning to its end. The spread helper places a
 * charge-3 block, forces random ticks on it and counts the face neighbours that became charge 2.
 */
package dev.evsara;

import static org.junit.jupiter.api.Assertions.*;

import dev.evsara.block.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import org.junit.jupiter.api.*;

/** A infecção dos blocos corrompidos e as tempestades de glitch. */
class GlitchTest extends ModTest {
	static BlockState corrupted(int charge) {
		return ModBlocks.CORRUPTED_BLOCK.defaultBlockState().setValue(CorruptedBlock.CHARGE, charge);
	}

	/** Quantos vizinhos o bloco de carga 3 em pos corrompe em 100 ticks aleatórios. */
	int spread(BlockPos pos) {
		level.setBlockAndUpdate(pos, corrupted(3));
		// With infectionRate set to 1, 100 forced random ticks are enough to reach every neighbour
		// that can be taken.
		for (int i = 0; i < 100; i++) level.getBlockState(pos).randomTick(level, pos, level.getRandom());
		int infected = 0;
		// Only an exact charge-2 state counts, so this also checks that each step loses exactly
		// one charge.
		for (Direction d : Direction.values()) if (level.getBlockState(pos.relative(d)).equals(corrupted(2))) infected++;
		return infected;
	}

	@Test
	void chargedBlockSpreadsWithOneLessChargeAndChargeZeroNeverTicks() {
		GlitchConfig.INSTANCE.infectionRate = 1;
		// Five of the six faces are taken at this position; one neighbour there is not
		// corruptible.
		assertEquals(5, spread(new BlockPos(3, 64, 3)));
		assertTrue(corrupted(1).isRandomlyTicking());
		assertFalse(corrupted(0).isRandomlyTicking());
	}

	@Test
	void quarantineAndProtectBuildsStopTheInfection() {
		GlitchConfig.INSTANCE.infectionRate = 1;
		BlockPos pos = new BlockPos(0, 100, 0);
		for (Direction d : Direction.values()) level.setBlockAndUpdate(pos.relative(d), Blocks.OAK_PLANKS.defaultBlockState());
		// Planks are not in the corruptible tag, so with protectBuilds on, nothing spreads.
		assertEquals(0, spread(pos));

		GlitchConfig.INSTANCE.protectBuilds = false;
		level.setBlockAndUpdate(pos.offset(0, 4, 0), ModBlocks.QUARANTINE_BLOCK.defaultBlockState());
		// The quarantine block four blocks above blocks the infection even with protectBuilds off.
		assertEquals(0, spread(pos));
		level.setBlockAndUpdate(pos.offset(0, 4, 0), Blocks.AIR.defaultBlockState());
		// Once the quarantine block is gone, all six planks are taken.
		assertEquals(6, spread(pos));
	}

	@Test
	void nightWarningThenStormWithItsEffectsThenTheEnd() {
		GlitchConfig.INSTANCE.stormChancePerMinute = 100;
		tick(1200);
		// In the daytime, a full minute at 100% chance gives no warning.
		assertTrue(client.chat.isEmpty());
		level.dayTime = 18000;
		tick(1200);
		assertTrue(client.chat.get(0).getString().startsWith("☣ O céu está piscando"));
		// The storm starts exactly 600 ticks (30 seconds) after the night warning.
		tick(599);
		assertFalse(GlitchStorm.isActive());
		tick(1);
		assertTrue(GlitchStorm.isActive());
		assertEquals("☣ Uma Tempestade de Glitch começou.", client.chat.get(1).getString());
		assertTrue(hudShows(STORM_TEXT));

		tick(GlitchStorm.defaultDuration());
		assertFalse(GlitchStorm.isActive());
		// Three messages: the warning, the start and the end.
		assertEquals(3, client.chat.size()); // o fim, já corrompido: a integridade caiu abaixo de 50
		assertFalse(hudShows(STORM_TEXT));
		assertFalse(level.getEntitiesOfClass(FallingBlockEntity.class, player.getBoundingBox().inflate(100), e -> true).isEmpty());
		assertTrue(Integrity.get(player) <= 40);
	}

	@Test
	void restartingARunningStormOnlyResetsItsTime() {
		// A second start must neither announce nor send packets again.
		GlitchStorm.start(server, 100);
		int messages = client.chat.size();
		int packets = player.connection.sent.size();
		tick(50);
		GlitchStorm.start(server, 100);
		assertEquals(messages, client.chat.size());
		assertEquals(packets, player.connection.sent.size());
		// The timer restarts at the second call, so the storm lasts 100 ticks from there, not 150.
		tick(99);
		assertTrue(GlitchStorm.isActive());
		tick(1);
		assertFalse(GlitchStorm.isActive());
	}
}
