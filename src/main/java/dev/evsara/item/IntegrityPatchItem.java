/*
 * Consumable that adds 40 integrity through Integrity.add when used on the server, and takes one
 * item from the stack unless the player is in creative.
 */
package dev.evsara.item;

import dev.evsara.Integrity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/** Patch de Integridade — restaura 40 de integridade. */
public class IntegrityPatchItem extends Item {

    public IntegrityPatchItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // The client side only reports success, so the integrity gain and the item cost happen
        // once, on the server.
        if (!(level instanceof ServerLevel)) return InteractionResult.SUCCESS;

        Integrity.add(player, 40);
        if (!player.isCreative()) player.getItemInHand(hand).shrink(1);
        return InteractionResult.SUCCESS;
    }
}
