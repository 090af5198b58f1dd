/*
 * Fires a shockwave centred on the player, and sneaking picks the stronger mode: strength 10, 10
 * integrity, 4 durability and 100 ticks of cooldown instead of 6, 4, 1 and 40.
 */
package dev.evsara.item;

import dev.evsara.Glitch;
import dev.evsara.Integrity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Emissor de Onda de Choque — onda ao redor do jogador, ao custo de integridade. */
public class ShockwaveEmitterItem extends Item {

    public ShockwaveEmitterItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The client returns success without a wave; only the server applies the wave and its
        // costs.
        if (!(level instanceof ServerLevel sl)) return InteractionResult.SUCCESS;

        boolean shift = player.isShiftKeyDown();
        int strength = shift ? 10 : 6;
        Glitch.shockwave(sl, player.position(), strength, player);

        // Creative players and any player that is not a ServerPlayer lose no integrity.
        if (player instanceof ServerPlayer sp && !player.isCreative()) {
            Integrity.add(sp, shift ? -10 : -4); // custo de usar a onda de choque
        }
        stack.hurtAndBreak(shift ? 4 : 1, player, hand);
        player.getCooldowns().addCooldown(stack, shift ? 100 : 40);
        return InteractionResult.SUCCESS;
    }
}
