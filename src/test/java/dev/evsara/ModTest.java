/*
 * Base class for the tests. The static block resets the config and starts the mod once per JVM,
 * and every test instance then gets a new world, player, level and server from Main.newWorld.
 * cleanUp runs after each test to stop storms, let the client flicker fade and reload the default
 * config, so settings changed by one test do not leak into the next. The helpers tick server and
 * client together, place items and zombies, and read pixels of the rendered HUD.
 */
package dev.evsara;

import java.nio.file.*;

import net.fabricmc.fabric.api.client.rendering.v1.hud.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.main.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

/** O mod sobe uma vez pelo fabric.mod.json; cada teste ganha um mundo novo com o jogador em (0.5, 65, 0.5). */
abstract class ModTest {
	/**
	 * A path relative to the working directory, the same file GlitchConfig.load writes.
	 */
	static final Path CONFIG = Path.of("config", "glitch_extinction.json");
	static final int GREEN = 0xFF55FF55, STORM_TEXT = 0xFFFF55FF;

	static {
		// The config must be reset before the mod starts, so that the first load writes the
		// default values.
		resetConfig();
		Main.startMod();
	}

	final ServerPlayer player = Main.newWorld();
	final ServerLevel level = player.level();
	final MinecraftServer server = level.getServer();
	final Minecraft client = Minecraft.getInstance();

	{
		// Each test starts with an empty chat, so chat indexes such as get(0) refer to that test's
		// messages.
		client.chat.clear();
	}

	static void resetConfig() {
		// Deleting the file makes load create a new instance and write the defaults again, undoing
		// field changes made by tests.
		CONFIG.toFile().delete();
		GlitchConfig.load();
	}

	@AfterEach
	void cleanUp() {
		GlitchStorm.stop(server);
		// Twenty client ticks let any flicker run out before the next test reads the bar colour.
		for (int i = 0; i < 20; i++) client.tick(); // a piscada acaba
		resetConfig();
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			// The server runs first, so the client sees that tick's packets on the same step.
			server.tick();
			client.tick();
		}
	}

	ItemStack hold(Item item, int count) {
		ItemStack stack = new ItemStack(item, count);
		player.getInventory().setItem(0, stack);
		return stack;
	}

	/**
	 * Each zombie stands dx blocks east of the player, at the player's height.
	 */
	Zombie zombie(int dx) {
		Zombie zombie = new Zombie(level);
		zombie.setPos(0.5 + dx, 65, 0.5);
		level.addFreshEntity(zombie);
		return zombie;
	}

	int errors404() {
		// Counts by tag within 20 blocks of the player's box.
		return level.getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(20),
				e -> e.entityTags().contains("glitch_error_404")).size();
	}

	java.awt.image.BufferedImage hud() {
		GuiGraphicsExtractor hud = new GuiGraphicsExtractor(320, 180);
		HudElementRegistry.render(hud);
		return hud.image;
	}

	/** Um pixel da barra de integridade que nem o tremor nem as listras alcançam. */
	int barColour() {
		// This pixel holds the bar's plain band colour.
		return hud().getRGB(10, 19);
	}

	boolean hudShows(int colour) {
		var image = hud();
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++) if (image.getRGB(x, y) == colour) return true;
		return false;
	}
}
