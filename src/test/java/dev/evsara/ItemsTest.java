/*
 * Drives the mod's items through their use methods and the shockwave key through the client. Each
 * test puts stacks in the inventory, spawns zombies beside the player, acts, and then checks
 * health, integrity, durability, counts and cooldowns, ticking server and client so that cooldowns
 * and countdowns run.
 */
package dev.evsara;

import static org.junit.jupiter.api.Assertions.*;

import dev.evsara.block.*;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.main.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.*;
import org.lwjgl.glfw.*;

class ItemsTest extends ModTest {
	void use(Item item) {
		item.use(level, player, InteractionHand.MAIN_HAND);
	}

	/**
	 * The key is clicked and then one client tick runs, so the client's key handling happens
	 * before the next assertion.
	 */
	void pressShockKey() {
		KeyMapping.click(GLFW.GLFW_KEY_R);
		client.tick();
	}

	@Test
	void shockwaveEmitterPushesHurtsAndCostsIntegrityDurabilityAndCooldown() {
		// Zombies 3 and 8 blocks east of the player, each with 20 health.
		Zombie near = zombie(3), far = zombie(8);
		ItemStack emitter = hold(ModItems.SHOCKWAVE_EMITTER, 1);
		use(ModItems.SHOCKWAVE_EMITTER);
		// A plain use deals 3 to the near zombie, pushes it east, and leaves the far one and the
		// player unhurt.
		assertEquals(17f, near.getHealth());
		assertTrue(near.getDeltaMovement().x() > 0);
		assertEquals(20f, far.getHealth());
		assertEquals(20f, player.getHealth());
		// The plain use costs 4 integrity and 1 durability, and its cooldown is over within 40
		// ticks.
		assertEquals(96, Integrity.get(player));
		assertEquals(1, emitter.getDamageValue());
		tick(40);
		assertFalse(player.getCooldowns().isOnCooldown(emitter));

		player.shift = true;
		use(ModItems.SHOCKWAVE_EMITTER);
		// Sneaking reaches the far zombie (20 to 15), costs 9 integrity (96 to 87) and 4 more
		// durability, and is still cooling down after 40 ticks.
		assertEquals(15f, far.getHealth());
		assertEquals(87, Integrity.get(player));
		assertEquals(5, emitter.getDamageValue());
		tick(40);
		assertTrue(player.getCooldowns().isOnCooldown(emitter));

		player.creative = true;
		int before = Integrity.get(player);
		use(ModItems.SHOCKWAVE_EMITTER);
		// In creative, neither integrity nor durability is spent.
		assertEquals(before, Integrity.get(player));
		assertEquals(5, emitter.getDamageValue());
	}

	@Test
	void shockKeyTakesAShardCostsIntegrityAndCoolsDown() {
		Zombie near = zombie(3);
		pressShockKey();
		// Without a shard, the key only shows an action bar message and hurts nothing.
		assertEquals("☣ Você precisa de um Fragmento de Glitch para a onda de choque.", client.actionBar.getString());
		assertEquals(20f, near.getHealth());

		ItemStack shards = new ItemStack(ModItems.GLITCH_SHARD, 2);
		player.getInventory().setItem(7, shards);
		pressShockKey();
		assertEquals(1, shards.getCount());
		assertEquals(97, Integrity.get(player));
		// One press takes one shard and 3 integrity, and deals 2.5 damage.
		assertEquals(17.5f, near.getHealth());
		pressShockKey();
		// An immediate second press is blocked by the cooldown and keeps the shard.
		assertEquals(1, shards.getCount());
		tick(60);
		pressShockKey();
		assertEquals(0, shards.getCount());

		player.creative = true;
		tick(60);
		pressShockKey();
		// After a second hit at 577 brought the zombie to 15, creative fires with no shards left,
		// bringing it to 12.5.
		assertEquals(12.5f, near.getHealth());

		// Em outro mundo a contagem de ticks recomeça, e a recarga do anterior não vale mais.
		ItemStack shard = new ItemStack(ModItems.GLITCH_SHARD, 1);
		Main.newWorld().getInventory().setItem(0, shard);
		pressShockKey();
		// The new world's player fires at once, despite the cooldown from the previous world.
		assertEquals(0, shard.getCount());
	}

	@Test
	void logicBombCountsDownThenExplodes() {
		ItemStack bomb = hold(ModItems.LOGIC_BOMB, 2);
		BlockPos ground = new BlockPos(0, 64, 3);
		ModItems.LOGIC_BOMB.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, ground));
		// Arming the bomb takes one from a stack of two.
		assertEquals(1, bomb.getCount());
		assertTrue(client.chat.get(0).getString().startsWith("⚠ Bomba Lógica armada"));
		tick(59);
		assertEquals(0, errors404());
		assertEquals(20f, player.getHealth());
		tick(1);
		// The blast comes exactly at tick 60 and spawns three Error 404 zombies.
		assertEquals(3, errors404());
		// The player, 3 blocks away, takes 5.5 damage.
		assertEquals(14.5f, player.getHealth());
		assertTrue(level.getBlockState(ground).is(ModBlocks.ERROR_BLOCK));
		// The ground becomes an error block, and its neighbour becomes a corrupted block at charge
		// 3.
		assertEquals(3, level.getBlockState(ground.offset(1, 0, 0)).getValue(CorruptedBlock.CHARGE));
	}

	@Test
	void corruptedBladeStunsTheTarget() {
		Zombie target = zombie(1);
		ModItems.CORRUPTED_BLADE.postHurtEnemy(hold(ModItems.CORRUPTED_BLADE, 1), target, player);
		assertTrue(target.hasEffect(MobEffects.NAUSEA) && target.hasEffect(MobEffects.SLOWNESS));
	}

	@Test
	void purifierTurnsGlitchBlocksToDirtButNotQuarantine() {
		ItemStack purifier = hold(ModItems.PURIFIER, 1);
		List<Block> placed = List.of(ModBlocks.CORRUPTED_BLOCK, ModBlocks.STATIC_BLOCK, ModBlocks.ERROR_BLOCK, ModBlocks.QUARANTINE_BLOCK);
		for (int i = 0; i < 4; i++) level.setBlockAndUpdate(new BlockPos(i, 64, 2), placed.get(i).defaultBlockState());
		use(ModItems.PURIFIER);
		// The first three become dirt; quarantine stays.
		for (int i = 0; i < 4; i++) assertTrue(level.getBlockState(new BlockPos(i, 64, 2)).is(i < 3 ? Blocks.DIRT : placed.get(i)));
		assertEquals(1, purifier.getDamageValue());
	}

	@Test
	void integrityPatchRestoresFortyUpToTheMaximum() {
		ItemStack patches = hold(ModItems.INTEGRITY_PATCH, 3);
		Integrity.set(player, 30);
		use(ModItems.INTEGRITY_PATCH);
		assertEquals(70, Integrity.get(player));
		use(ModItems.INTEGRITY_PATCH);
		// A second patch from 70 stops at the maximum of 100, and two patches are used up.
		assertEquals(100, Integrity.get(player));
		assertEquals(1, patches.getCount());
	}
}
