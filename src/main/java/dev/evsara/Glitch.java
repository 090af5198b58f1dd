/*
 * Shared glitch logic for the rest of the mod. canCorrupt and isQuarantined decide which blocks
 * corruption may take. shockwave, meteor, spawnError404 and title act on the world and on players,
 * and corrupt scrambles text. schedule queues per-tick work in the static TASKS list, which only
 * advances when tickScheduled is called; EvsaRa calls it at the end of every server tick, after
 * Integrity and GlitchStorm. All members are static and the class cannot be instantiated, so TASKS
 * is its only mutable state and every server in the process shares it.
 */
package dev.evsara;

import dev.evsara.block.CorruptedBlock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Regras e efeitos do glitch usados por blocos, itens, tempestades e pelo cliente. */
public final class Glitch {
    /** Terreno natural que a corrupção pode tomar. */
    public static final TagKey<Block> CORRUPTIBLE = TagKey.create(Registries.BLOCK, EvsaRa.id("corruptible"));

    /**
     * Pool of replacement characters for corrupt; each one is picked by a uniform random index, so
     * adding characters changes only the odds of each one.
     */
    private static final String GLITCH_CHARS = "▓▒░█¿¡#@%&?!¤§";
    /**
     * Queued tasks of every server in the process; tickScheduled filters them by server before
     * running any.
     */
    private static final List<Task> TASKS = new ArrayList<>();

    private Glitch() {}

    /** Ar, blocos de glitch e a quarentena nunca são corrompidos; com protectBuilds, só terreno natural. */
    public static boolean canCorrupt(Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        // Air, glitch blocks and the quarantine block are refused whatever the config says, so
        // corruption never rewrites its own blocks or removes its own cure.
        if (state.isAir() || ModBlocks.isGlitch(state.getBlock()) || state.is(ModBlocks.QUARANTINE_BLOCK)) return false;
        // With protectBuilds off, any other block qualifies; with it on, only blocks in the
        // corruptible tag do, which is why GlitchTest's oak planks resist infection until the flag
        // is cleared.
        return !GlitchConfig.INSTANCE.protectBuilds || state.is(CORRUPTIBLE);
    }

    /** Há um bloco de quarentena a até QUARANTINE_RADIUS blocos. */
    public static boolean isQuarantined(Level level, BlockPos pos) {
        int r = ModBlocks.QUARANTINE_RADIUS;
        // Scans a full cube of (2r+1)^3 positions, corners included, on every call; meteor calls
        // it once per candidate block, so the cost multiplies.
        for (BlockPos p : BlockPos.betweenClosed(pos.offset(-r, -r, -r), pos.offset(r, r, r))) {
            if (level.getBlockState(p).is(ModBlocks.QUARANTINE_BLOCK)) return true;
        }
        return false;
    }

    /** Empurra e fere quem estiver a até strength blocos; mais forte quanto mais perto. */
    public static void shockwave(ServerLevel level, Vec3 center, int strength, Entity source) {
        // The box is a cube of side 2*strength; the predicate trims it to a sphere and leaves out
        // the source, so the user is never hit by their own wave.
        for (LivingEntity e : level.getEntitiesOfClass(LivingEntity.class, new AABB(center, center).inflate(strength),
                target -> target != source && target.position().distanceTo(center) <= strength)) {
            // Falls from 1 at the centre to 0 at the edge: strength 6 at distance 3 gives 0.5, so
            // knockback is 1.5, and at the edge it is the 0.5 floor.
            double closeness = 1.0 - e.position().distanceTo(center) / strength;
            // Vanilla knockback pushes opposite the given vector, so passing centre minus target
            // drives each target away from the centre.
            e.knockback(0.5 + 2.0 * closeness, center.x() - e.getX(), center.z() - e.getZ());
            // Damage does not depend on distance; the float division keeps halves, so strength 5
            // deals 2.5 rather than 2.
            e.hurtServer(level, level.damageSources().magic(), strength / 2f);
        }
        level.playSound(null, BlockPos.containing(center), SoundEvents.WARDEN_SONIC_BOOM, SoundSource.PLAYERS, 2f, 0.8f);
        level.sendParticles(ParticleTypes.SONIC_BOOM, center.x(), center.y() + 1, center.z(), 1, 0, 0, 0, 0);
    }

    /** Impacto de energia corrompida: bloco de erro no chão e blocos corrompidos carregados ao redor. */
    public static void meteor(ServerLevel level, BlockPos impact) {
        BlockPos under = impact.below();
        // The block below the impact becomes an error block, unless canCorrupt refuses it or a
        // quarantine block is near.
        if (canCorrupt(level, under) && !isQuarantined(level, under)) {
            level.setBlockAndUpdate(under, ModBlocks.ERROR_BLOCK.defaultBlockState());
        }
        // This 5x5x5 cube also holds the new error block, which survives because canCorrupt
        // refuses glitch blocks; air also stays air. Charge 3 lets each new block keep infecting.
        for (BlockPos p : BlockPos.betweenClosed(impact.offset(-2, -2, -2), impact.offset(2, 2, 2))) {
            if (canCorrupt(level, p) && !isQuarantined(level, p)) {
                level.setBlockAndUpdate(p, ModBlocks.CORRUPTED_BLOCK.defaultBlockState().setValue(CorruptedBlock.CHARGE, 3));
            }
        }
        level.playSound(null, impact, SoundEvents.GENERIC_EXPLODE.value(), SoundSource.BLOCKS, 2f, 0.7f);
        level.sendParticles(ParticleTypes.EXPLOSION, impact.getX() + 0.5, impact.getY() + 0.5, impact.getZ() + 0.5,
                10, 1.5, 1.0, 1.5, 0.1);
    }

    /** Um zumbi chamado "Error 404", contado por Integrity pela tag glitch_error_404. */
    public static void spawnError404(ServerLevel level, BlockPos pos) {
        Zombie error = new Zombie(level);
        error.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        error.setCustomName(Component.literal("Error 404").withStyle(ChatFormatting.DARK_PURPLE));
        error.setCustomNameVisible(true);
        // This tag, not the visible name, is what marks the zombie as an Error 404 for counting.
        error.addTag("glitch_error_404");
        level.addFreshEntity(error);
    }

    public static void title(ServerPlayer player, String title, String subtitle) {
        // The subtitle goes first because the client only shows a stored subtitle when a title
        // arrives.
        player.connection.send(new ClientboundSetSubtitleTextPacket(Component.literal(subtitle)));
        player.connection.send(new ClientboundSetTitleTextPacket(Component.literal(title)));
    }

    /** Roda eachTick uma vez por tick do servidor durante ticks ticks, depois done. */
    public static void schedule(ServerLevel level, int ticks, Runnable eachTick, Runnable done) {
        // A one-element array gives the final record a mutable countdown. With ticks 3, eachTick
        // runs on three ticks and done runs after the third; with 0 or less, eachTick still runs
        // once.
        TASKS.add(new Task(level, new int[] {ticks}, eachTick, done));
    }

    static void tickScheduled(MinecraftServer server) {
        // Iterates over a copy so that callbacks may schedule or finish tasks without breaking the
        // loop; a task added during this pass first runs on the next tick.
        for (Task task : List.copyOf(TASKS)) {
            // Tasks of another server stay queued, neither run nor dropped.
            if (task.level().getServer() != server) continue;
            task.eachTick().run();
            if (--task.left()[0] <= 0) {
                // The task is removed before done runs, so done can schedule a follow-up without
                // it being removed.
                TASKS.remove(task);
                task.done().run();
            }
        }
    }

    /** Troca cada caractere visível, com probabilidade strength, por um caractere de glitch. */
    public static String corrupt(String text, double strength, RandomSource random) {
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // Whitespace is kept and draws no random number. Strength 0 never replaces a
            // character, since nextDouble is never below 0, and strength 1 always does. The output
            // length always equals the input length.
            out.append(!Character.isWhitespace(c) && random.nextDouble() < strength
                    ? GLITCH_CHARS.charAt(random.nextInt(GLITCH_CHARS.length())) : c);
        }
        return out.toString();
    }

    public static Component corruptComponent(Component message, double strength, RandomSource random) {
        // Returns a plain literal, so the message's styles, colours and click events are lost.
        return Component.literal(corrupt(message.getString(), strength, random));
    }

    private record Task(ServerLevel level, int[] left, Runnable eachTick, Runnable done) {}
}
