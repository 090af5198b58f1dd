// Stand-in for the game's launcher: loads the mod through fabric.mod.json, runs a small integrated server and client, and saves the HUD.
package net.minecraft.client.main;

import java.io.*;
import javax.imageio.*;

import dev.evsara.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.rendering.v1.hud.*;
import net.fabricmc.loader.api.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.*;

public final class Main {
	/**
	 * Unlike the game's launcher, this runs the given number of server and client ticks (200 by
	 * default), prints chat and Integrity, then writes target/hud.png.
	 */
	public static void main(String[] args) throws IOException {
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 200;
		startMod();
		ServerPlayer player = newWorld();
		MinecraftServer server = player.level().getServer();
		Minecraft client = Minecraft.getInstance();
		for (int i = 0; i < ticks; i++) {
			server.tick();
			client.tick();
		}
		client.chat.forEach(line -> System.out.println("[chat] " + line.getString()));
		System.out.println("integridade após " + ticks + " ticks: " + Integrity.get(player) + "%");

		GuiGraphicsExtractor hud = new GuiGraphicsExtractor(320, 180);
		HudElementRegistry.render(hud);
		new File("target").mkdirs();
		ImageIO.write(hud.image, "png", new File("target/hud.png"));
		System.out.println("HUD salvo em target/hud.png");
	}

	public static void startMod() {
		FabricLoader loader = FabricLoader.getInstance();
		loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
	}

	public static ServerPlayer newWorld() {
		MinecraftServer server = new MinecraftServer();
		ServerLevel level = server.overworld();
		for (int x = -8; x <= 8; x++) {
			for (int z = -8; z <= 8; z++) {
				level.setBlockAndUpdate(new BlockPos(x, 62, z), Blocks.DIRT.defaultBlockState());
				level.setBlockAndUpdate(new BlockPos(x, 63, z), Blocks.DIRT.defaultBlockState());
				level.setBlockAndUpdate(new BlockPos(x, 64, z), Blocks.GRASS_BLOCK.defaultBlockState());
			}
		}
		ServerPlayer player = new ServerPlayer(level);
		player.setPos(0.5, 65, 0.5);
		server.getPlayerList().placeNewPlayer(player);
		Minecraft.getInstance().player = player;
		return player;
	}
}
