/*
 * Spreads corruption from block to block. Each corrupted block carries a charge of 0 to 3, and
 * only charged blocks get random ticks. A successful tick turns one random neighbour into a
 * corrupted block with one less charge. The spread is gated by the config flag and rate and by
 * Glitch's corruptibility and quarantine checks, while the client side only adds rising particles
 * over charged blocks.
 */
package dev.evsara.block;

import dev.evsara.Glitch;
import dev.evsara.GlitchConfig;
import dev.evsara.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Corrupted Block — espalha a infecção como terra afetada.
 * O estado CHARGE (0..3) determina se ele propaga o glitch a blocos adjacentes.
 * Blocos com charge > 0 convertem vizinhos comuns em corrompidos depois de um tempo.
 */
public class CorruptedBlock extends Block {

    public static final IntegerProperty CHARGE = IntegerProperty.create("charge", 0, 3);

    public CorruptedBlock(BlockBehaviour.Properties props) {
        super(props);
        this.registerDefaultState(this.stateDefinition.any().setValue(CHARGE, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {
        b.add(CHARGE);
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        // Charge 0 blocks are never randomly ticked, so they cannot spread.
        return state.getValue(CHARGE) > 0;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        var cfg = GlitchConfig.INSTANCE;
        // A tick goes on only when the roll is at most infectionRate, so with a rate of 0.1 about
        // one random tick in ten tries to spread.
        if (!cfg.infectionSpreads || random.nextFloat() > cfg.infectionRate) return;

        BlockPos target = pos.relative(Direction.getRandom(random));
        if (!Glitch.canCorrupt(level, target) || Glitch.isQuarantined(level, target)) return;

        // The source keeps its own charge and can spread again on later ticks; only the copy loses
        // one, so a charge 3 block makes children at 2, grandchildren at 1 and inert
        // great-grandchildren at 0.
        int nextCharge = state.getValue(CHARGE) - 1;
        level.setBlockAndUpdate(target, ModBlocks.CORRUPTED_BLOCK.defaultBlockState()
                .setValue(CHARGE, nextCharge));
        level.sendParticles(ParticleTypes.REVERSE_PORTAL, target.getX() + 0.5, target.getY() + 0.5,
                target.getZ() + 0.5, 8, 0.3, 0.3, 0.3, 0.02);
    }

    /** Partículas contínuas saindo da superfície para deixar claro que o bloco "pulsa". */
    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (state.getValue(CHARGE) > 0 && random.nextInt(4) == 0) {
            level.addParticle(ParticleTypes.PORTAL,
                    pos.getX() + random.nextDouble(), pos.getY() + 1.05, pos.getZ() + random.nextDouble(),
                    0, 0.05, 0);
        }
    }

    public static boolean isCharged(BlockState state) {
        return state.is(ModBlocks.CORRUPTED_BLOCK) && state.getValue(CHARGE) > 0;
    }
}
