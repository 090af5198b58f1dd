/*
 * Runs one server-wide glitch storm, with all its state held in two static counters: remaining
 * holds the ticks left in the active storm, and warning counts down to an announced start. Each
 * call to tick takes one step. While no storm is active, tick either finishes a warning countdown
 * by calling start, or on minute boundaries at night may roll a natural storm and announce a
 * 30-second warning. While a storm is active, tick counts remaining down and spawns falling
 * blocks, meteors, error entities and screen flickers around each overworld player who is not a
 * spectator. When the count runs out, tick calls stop. start and stop tell players through chat,
 * titles and GlitchNet packets.
 */
package dev.evsara;

import dev.evsara.net.GlitchNet;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.levelgen.Heightmap;

public final class GlitchStorm {
    /**
     * Any value above zero means a storm is active; because the field is static, one storm is
     * shared by every player and dimension.
     */
    private static int remaining = 0;
    /**
     * A value of -1 means no warning is pending; tick puts it back to -1 once it reaches zero,
     * which lets a new natural roll happen.
     */
    private static int warning = -1;

    /** Duração padrão em ticks (lida da configuração). */
    public static int defaultDuration() {
        // The configured seconds are raised to at least 10 and then multiplied by 20 ticks, so a
        // setting of 5 gives 200 ticks and 90 gives 1800.
        return 20 * Math.max(10, GlitchConfig.INSTANCE.stormSeconds);
    }

    private GlitchStorm() {}

    public static boolean isActive() {
        return remaining > 0;
    }

    /**
     * If a storm is already running, this only replaces the remaining time, which can shorten or
     * extend it, and players are not notified again.
     */
    public static void start(MinecraftServer server, int ticks) {
        boolean wasActive = isActive();
        remaining = ticks;
        if (wasActive) return;

        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            Glitch.title(player, "⚠ TEMPESTADE DE GLITCH ⚠", "procure abrigo: o céu está sendo deletado");
            GlitchNet.sendStorm(player, true);
            GlitchNet.sendFlicker(player, 12);
        }
        server.getPlayerList().broadcastSystemMessage(
                Component.literal("☣ Uma Tempestade de Glitch começou.")
                        .withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD), false);
    }

    public static void stop(MinecraftServer server) {
        // Returns early when idle, so the "passed" message and the storm-off packet are only sent
        // after a storm has actually run.
        if (!isActive()) return;
        remaining = 0;
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            GlitchNet.sendStorm(player, false);
        }
        server.getPlayerList().broadcastSystemMessage(
                Component.literal("☣ A Tempestade de Glitch passou. Integridade estabilizando...")
                        .withStyle(ChatFormatting.LIGHT_PURPLE), false);
    }

    public static void tick(MinecraftServer server) {
        ServerLevel overworld = server.overworld();
        RandomSource rng = overworld.getRandom();

        if (!isActive()) {
            // Aviso de tempestade iminente.
            if (warning > 0 && --warning == 0) {
                warning = -1;
                start(server, defaultDuration());
                return;
            }
            // Gera uma tempestade natural se configurado e a noite cair.
            GlitchConfig config = GlitchConfig.INSTANCE;
            // The check warning < 0 blocks a second warning while one is already counting down. A
            // roll happens only on ticks that are multiples of 1200, while the overworld is dark,
            // and stormChancePerMinute is read as a percent, so 5 gives a 5% chance per roll.
            if (warning < 0 && config.naturalStorms
                    && server.getTickCount() % 1200 == 0 && overworld.isDarkOutside()
                    && rng.nextFloat() * 100f < config.stormChancePerMinute) {
                warning = 20 * 30; // 30s de aviso
                server.getPlayerList().broadcastSystemMessage(
                        Component.literal("☣ O céu está piscando... uma Tempestade de Glitch chega em 30 segundos. Procure abrigo!")
                                .withStyle(ChatFormatting.LIGHT_PURPLE), false);
            }
            return;
        }

        remaining--;
        // Example: if remaining is 1, it drops to 0 here, and the storm ends on this tick with no
        // sky effects.
        if (remaining <= 0) {
            remaining = 1; // mantém ativa para que stop() execute
            stop(server);
            return;
        }

        // Efeitos vindos do céu, a cada tick, ao redor de cada jogador.
        for (ServerPlayer player : overworld.players()) {
            // Spectators get no falling blocks, meteors, spawns or flickers.
            if (player.isSpectator()) continue;
            BlockPos base = player.blockPosition();

            // Blocos que caem do céu como fragmentos de renderização.
            if (server.getTickCount() % 8 == 0) {
                for (int i = 0; i < 2; i++) {
                    // nextInt(49) returns 0 to 48, and subtracting 24 gives an offset from -24 to
                    // 24, a 49-block square centred on the player.
                    int x = base.getX() + rng.nextInt(49) - 24;
                    int z = base.getZ() + rng.nextInt(49) - 24;
                    int ground = overworld.getHeight(Heightmap.Types.MOTION_BLOCKING, x, z);
                    // The start height is the higher of 20 above the surface and 25 above the
                    // player, so the block begins above both.
                    BlockPos spawn = new BlockPos(x, Math.max(ground + 20, base.getY() + 25), z);
                    if (overworld.getBlockState(spawn).isAir() && overworld.isLoaded(spawn)
                            && landsOnTerrain(overworld, x, ground, z)) {
                        var falling = FallingBlockEntity.fall(
                                overworld, spawn, rng.nextInt(3) == 0
                                        ? ModBlocks.STATIC_BLOCK.defaultBlockState()
                                        : ModBlocks.CORRUPTED_BLOCK.defaultBlockState());
                        // When the block cannot be placed where it lands, it vanishes instead of
                        // dropping as an item.
                        falling.dropItem = false;
                        // The block deals 1.5 damage per block fallen, capped at 10.
                        falling.setHurtsEntities(1.5f, 10);
                    }
                }
            }

            // Meteoro de energia corrompida.
            if (server.getTickCount() % 300 == 0 && rng.nextFloat() < 0.7f) {
                int x = base.getX() + rng.nextInt(61) - 30;
                int z = base.getZ() + rng.nextInt(61) - 30;
                int ground = overworld.getHeight(Heightmap.Types.MOTION_BLOCKING, x, z);
                // The heightmap value is the first position above the surface, so the meteor
                // strikes right on top of the ground.
                BlockPos impact = new BlockPos(x, ground, z);
                if (overworld.isLoaded(impact) && landsOnTerrain(overworld, x, ground, z)) {
                    // A null player means the sound is sent to every nearby player, with none left
                    // out.
                    overworld.playSound(null, impact, SoundEvents.LIGHTNING_BOLT_THUNDER,
                            SoundSource.WEATHER, 4f, 0.6f);
                    Glitch.meteor(overworld, impact);
                }
            }

            // Entidades de Erro emergindo do código.
            if (server.getTickCount() % 200 == 0 && rng.nextFloat() < 0.5f) {
                // Error entities spawn at surface height within 12 blocks on each axis, after a
                // 50% roll every 200 ticks.
                int x = base.getX() + rng.nextInt(25) - 12;
                int z = base.getZ() + rng.nextInt(25) - 12;
                Glitch.spawnError404(overworld, new BlockPos(x,
                        overworld.getHeight(Heightmap.Types.MOTION_BLOCKING, x, z), z));
            }

            // This gives roughly one short flicker every 140 ticks for each player.
            if (rng.nextInt(140) == 0) {
                GlitchNet.sendFlicker(player, 3);
            }
        }
    }

    /** Com protectBuilds ligado, efeitos do céu só pousam em terreno corruptível. */
    private static boolean landsOnTerrain(ServerLevel level, int x, int ground, int z) {
        // When protectBuilds is on, the surface block (one below the heightmap top) must carry the
        // Glitch.CORRUPTIBLE tag.
        if (!GlitchConfig.INSTANCE.protectBuilds) return true;
        return level.getBlockState(new BlockPos(x, ground - 1, z)).is(Glitch.CORRUPTIBLE);
    }
}
