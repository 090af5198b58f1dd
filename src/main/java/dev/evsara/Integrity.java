/*
 * Stores an integrity value from 0 to 100 for each player and changes it once per second. The
 * value lives in a Fabric attachment that is saved with the player and synced only to that
 * player's own client. tick skips creative and spectator players and refills the value in peaceful
 * mode or after enough sleep. Otherwise it subtracts a drain made up of nearby charged corrupted
 * blocks or error blocks, nearby entities with the error tag, and open sky during a storm; if
 * nothing drains, it adds 1 every other second. As the value falls, the player gets nausea,
 * slowness, darkness, flickers and titles, and at zero takes magic damage held above a configured
 * health floor.
 */
package dev.evsara;

import com.mojang.serialization.Codec;

import dev.evsara.block.CorruptedBlock;
import dev.evsara.net.GlitchNet;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public final class Integrity {
    public static final int MAX = 100;

    /**
     * The Codec.INT persistence keeps the value across saves, the initializer gives full integrity
     * on first access, and targetOnly syncs the value to the owning player alone.
     */
    public static final AttachmentType<Integer> INTEGRITY = AttachmentRegistry.<Integer>builder()
            .persistent(Codec.INT)
            .initializer(() -> MAX)
            .syncWith(ByteBufCodecs.VAR_INT, AttachmentSyncPredicate.targetOnly())
            .buildAndRegister(EvsaRa.id("integrity"));

    private Integrity() {}

    public static void init() {
        // Every respawn resets the new player object to full integrity, whatever the alive flag
        // is.
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> set(newPlayer, MAX));
    }

    public static int get(Player player) {
        // A player with nothing attached reads as MAX.
        return player.getAttachedOrElse(INTEGRITY, MAX);
    }

    public static void set(Player player, int value) {
        // The value is clamped into 0 to MAX, so 130 is stored as 100 and -4 is stored as 0.
        player.setAttached(INTEGRITY, Math.max(0, Math.min(MAX, value)));
    }

    /**
     * Goes through set, so the result is clamped too: 98 plus 5 gives 100.
     */
    public static void add(Player player, int delta) {
        set(player, get(player) + delta);
    }

    /** Tick global de integridade a cada segundo. */
    public static void tick(MinecraftServer server) {
        // Runs only on ticks divisible by 20, which makes each pass one second.
        if (server.getTickCount() % 20 != 0) return;
        // The second count drives the recovery that happens only on even seconds.
        int second = server.getTickCount() / 20;
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            if (player.isCreative() || player.isSpectator()) continue;
            ServerLevel level = player.level();

            // Apocalipse pacífico: sem glitch, a integridade se recupera.
            if (level.getDifficulty() == Difficulty.PEACEFUL) {
                // Peaceful adds 5 per second, so recovering from 0 to 100 takes 20 seconds.
                if (get(player) < MAX) add(player, 5);
                continue;
            }
            // Dormir um ciclo limpa os bugs da memória.
            if (player.isSleepingLongEnough()) { set(player, MAX); continue; }

            RandomSource random = player.getRandom();
            // The old value is kept so the deletion title shows only on the second integrity first
            // hits zero.
            int before = get(player);

            // --- Drenagem de integridade ---
            int drain = 0;
            // A radius of 2 scans a 5x5x5 cube of 125 blocks, including the player's own block.
            int corrupted = countGlitchBlocks(level, player.blockPosition(), 2);
            // Any corrupted block costs 1 point, plus 1 more for every 12 blocks; for example, 25
            // blocks give 1 + 2 = 3.
            if (corrupted > 0) drain += 1 + corrupted / 12;
            // Counts living entities carrying the glitch_error_404 tag inside the player's box
            // grown by 3 blocks; each one drains 3.
            int nearbyErrors = level.getEntitiesOfClass(LivingEntity.class,
                    player.getBoundingBox().inflate(3.0),
                    e -> e.entityTags().contains("glitch_error_404")).size();
            drain += nearbyErrors * 3;
            // The storm adds 1 only when the player's block position can see the sky.
            if (GlitchStorm.isActive() && level.canSeeSky(player.blockPosition())) drain += 1;

            // Recovery happens only on seconds with no drain at all and only on even seconds; for
            // example, going from 40 to 50 takes 20 seconds.
            if (drain > 0) {
                add(player, -drain);
            } else if (second % 2 == 0) {
                add(player, 1); // recuperação muito lenta em ambiente estável
            }
            int now = get(player);

            // --- Efeitos conforme a degradação ---
            if (now <= 60 && random.nextFloat() < 0.06f) {
                player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 80, 0), null);
            }
            if (now <= 30) {
                // A 40-tick slowness renewed every second stays on for as long as integrity is 30
                // or less; the two false flags hide its particles and icon.
                player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 40, 0, false, false), null);
                if (random.nextFloat() < 0.15f) {
                    player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 60, 0, false, false), null);
                    GlitchNet.sendFlicker(player, 4);
                }
                if (random.nextFloat() < 0.05f) {
                    Glitch.title(player, "Error 404", "integridade: " + now + "%");
                }
            }
            if (now == 0) {
                // O dano respeita o piso de vida configurado.
                float floor = GlitchConfig.INSTANCE.minimumHealthFromGlitch;
                // A floor of zero or less means a flat 2 damage. Otherwise the damage is capped at
                // 2 and at the health above the floor: health 5 with floor 4 gives 1, while health
                // 3 with floor 4 gives -1, so no damage is dealt.
                float damage = floor <= 0.0f ? 2.0f : Math.min(2.0f, player.getHealth() - floor);
                if (damage > 0f) player.hurtServer(level, level.damageSources().magic(), damage);
                if (before > 0) Glitch.title(player, "VOCÊ ESTÁ SENDO DELETADO",
                        "use um Purificador ou um Patch de Integridade");
            }
        }
    }

    private static int countGlitchBlocks(ServerLevel level, BlockPos center, int r) {
        int count = 0;
        // betweenClosed includes both corners, so r = 2 covers -2 through +2 on every axis.
        for (BlockPos p : BlockPos.betweenClosed(center.offset(-r, -r, -r), center.offset(r, r, r))) {
            BlockState state = level.getBlockState(p);
            // Corrupted blocks count only when charged; error blocks always count, and static
            // blocks never count.
            if (CorruptedBlock.isCharged(state) || state.is(ModBlocks.ERROR_BLOCK)) count++;
        }
        return count;
    }
}
