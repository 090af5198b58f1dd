/*
 * Arms a delayed bomb above the block the item is used on. The server warns the player, takes one
 * item outside creative, and hands Glitch.schedule two callbacks: one runs during the 60-tick
 * countdown, and the other sets off the shockwave, the meteor and three error spawns at the end.
 */
package dev.evsara.item;

import dev.evsara.Glitch;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.Vec3;

/** Bomba Lógica — contagem regressiva, depois onda de choque, meteoro e spawn de entidades error. */
public class LogicBombItem extends Item {

    public LogicBombItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult useOn(UseOnContext ctx) {
        // On the client it reports success without arming anything.
        if (!(ctx.getLevel() instanceof ServerLevel level)) return InteractionResult.SUCCESS;

        BlockPos pos = ctx.getClickedPos().above();
        Player player = ctx.getPlayer();
        // With no player, no warning is sent and no item is taken.
        if (player != null) {
            player.sendSystemMessage(Component.literal("⚠ Bomba Lógica armada: 3... 2... 1...")
                    .withStyle(ChatFormatting.RED, ChatFormatting.BOLD));
            if (!player.isCreative()) ctx.getItemInHand().shrink(1);
        }

        level.playSound(null, pos, SoundEvents.TNT_PRIMED, SoundSource.BLOCKS, 1f, 0.5f);

        // Contagem de 60 ticks com bipes e faíscas; ao fim, a explosão.
        final int[] ticks = {0};
        // The one-element array is a counter the lambda can change, since captured locals must be
        // effectively final.
        Glitch.schedule(level, 60, () -> {
            // Beeps de contagem regressiva a cada 10 ticks.
            if (ticks[0]++ % 10 == 0) {
                // The test above read the count before the increment and the pitch reads it after,
                // so beeps fall at counts 0, 10, ..., 50 with pitch rising from about 0.52 to
                // 1.35.
                float pitch = 0.5f + (ticks[0] / 60f);
                level.playSound(null, pos, SoundEvents.NOTE_BLOCK_BIT.value(), SoundSource.BLOCKS, 1f, pitch);
                level.sendParticles(ParticleTypes.ELECTRIC_SPARK,
                        pos.getX() + 0.5, pos.getY() + 0.3, pos.getZ() + 0.5, 12, 0.3, 0.3, 0.3, 0.1);
            }
        }, () -> {
            // BOOM
            Glitch.shockwave(level, Vec3.atCenterOf(pos), 11, null);
            Glitch.meteor(level, pos);
            // Spawn de "enxame" de glitch errors perto do ponto.
            for (int i = 0; i < 3; i++) {
                // Spawns sit one block up at x offsets -1, 0 and 1.
                Glitch.spawnError404(level, pos.offset(i - 1, 1, 0));
            }
        });

        return InteractionResult.SUCCESS;
    }
}
