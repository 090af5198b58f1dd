/*
 * Checks how integrity drains each second near glitch blocks, Error 404 zombies and storms, how it
 * recovers, which game modes are exempt, what happens at zero and how respawn resets it.
 */
package dev.evsara;

import static org.junit.jupiter.api.Assertions.*;

import dev.evsara.block.*;

import net.minecraft.core.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.*;

class IntegrityTest extends ModTest {
	void errorBlockNearby() {
		level.setBlockAndUpdate(new BlockPos(1, 64, 0), ModBlocks.ERROR_BLOCK.defaultBlockState());
	}

	@Test
	void drainsEachSecondNearGlitchBlocksErrorsAndInAStormUnderOpenSky() {
		// 6 blocos de erro e 6 corrompidos carregados contam; os 13 de carga 0, não: 1 + 12/12 = 2.
		int placed = 0;
		// A 5x5 layer under the player fills 25 positions: 6 error blocks, then 6 charge-1 blocks,
		// then 13 charge-0 blocks.
		for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-2, 64, -2), new BlockPos(2, 64, 2))) {
			level.setBlockAndUpdate(pos, placed < 6 ? ModBlocks.ERROR_BLOCK.defaultBlockState()
					: ModBlocks.CORRUPTED_BLOCK.defaultBlockState().setValue(CorruptedBlock.CHARGE, placed < 12 ? 1 : 0));
			placed++;
		}
		tick(20);
		assertEquals(98, Integrity.get(player));

		Glitch.spawnError404(level, new BlockPos(2, 65, 0));
		tick(20);
		// One Error 404 raises the drain from 2 to 5 per second (98 to 93).
		assertEquals(93, Integrity.get(player));

		GlitchStorm.start(server, 1000);
		tick(20);
		// The storm under open sky raises the drain to 6 (93 to 87).
		assertEquals(87, Integrity.get(player));
		level.setBlockAndUpdate(new BlockPos(0, 70, 0), Blocks.DIRT.defaultBlockState());
		tick(20);
		// Dirt at y 70 covers the sky, and the drain falls back to 5 (87 to 82).
		assertEquals(82, Integrity.get(player));
	}

	@Test
	void recoversSlowlyInPeaceAndBySleeping() {
		Integrity.set(player, 50);
		tick(40);
		// In peace, recovery is 1 per 40 ticks (50 to 51).
		assertEquals(51, Integrity.get(player));
		level.difficulty = Difficulty.PEACEFUL;
		tick(20);
		// Peaceful difficulty recovers 5 in one second.
		assertEquals(56, Integrity.get(player));
		level.difficulty = Difficulty.NORMAL;
		player.sleeping = true;
		tick(20);
		// One second of sleep restores the full 100.
		assertEquals(100, Integrity.get(player));
	}

	@Test
	void creativeAndSpectatorAreUntouched() {
		errorBlockNearby();
		player.creative = true;
		tick(20);
		player.creative = false;
		player.spectator = true;
		tick(20);
		// Neither creative nor spectator mode lost integrity next to an error block.
		assertEquals(100, Integrity.get(player));
	}

	@Test
	void atZeroHurtsDownToTheHealthFloorAndShowsTheDeletionTitleOnce() {
		errorBlockNearby();
		Integrity.set(player, 1);
		player.setHealth(5);
		tick(40);
		assertEquals(0, Integrity.get(player));
		// Health 5 stops at 4, the default minimumHealthFromGlitch, while integrity stays at 0.
		assertEquals(4f, player.getHealth());
		assertTrue(player.hasEffect(MobEffects.SLOWNESS));
		// Over 40 ticks at zero, the deletion title is sent only once.
		assertEquals(1, player.connection.sent.stream().filter(p -> p instanceof ClientboundSetTitleTextPacket t
				&& t.text().getString().equals("VOCÊ ESTÁ SENDO DELETADO")).count());
	}

	@Test
	void respawnResetsIntegrity() {
		Integrity.set(player, 10);
		assertEquals(100, Integrity.get(server.getPlayerList().respawn(player, true)));
	}
}
