package dev.evsara.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Error Block — drena a integridade de quem estiver perto (contado em Integrity). */
public class ErrorBlock extends Block {

    public ErrorBlock(BlockBehaviour.Properties props) {
        super(props);
    }
}
