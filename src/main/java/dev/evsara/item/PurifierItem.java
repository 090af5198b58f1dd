/*
 * Tool that, when used on the server, turns every glitch block in a cube around the player into
 * dirt, then takes one point of durability.
 */
package dev.evsara.item;

import dev.evsara.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/** Purificador — devolve a terra os blocos de glitch ao redor do jogador. */
public class PurifierItem extends Item {

    public PurifierItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (!(level instanceof ServerLevel sl)) return InteractionResult.SUCCESS;

        BlockPos center = player.blockPosition();
        // A 9x9x9 cube centred on the player's block, 729 positions per use.
        for (BlockPos p : BlockPos.betweenClosed(center.offset(-4, -4, -4), center.offset(4, 4, 4))) {
            // Only blocks that ModBlocks.isGlitch accepts change; ItemsTest shows that the
            // quarantine block is not among them.
            if (ModBlocks.isGlitch(sl.getBlockState(p).getBlock())) {
                sl.setBlockAndUpdate(p, Blocks.DIRT.defaultBlockState());
            }
        }
        // Durability is spent even when no block changed.
        player.getItemInHand(hand).hurtAndBreak(1, player, hand);
        return InteractionResult.SUCCESS;
    }
}
