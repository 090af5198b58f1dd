/*
 * Adds glitch effects to each hit landed with the blade, on the server only: the target is
 * stunned, particles burst around it, it may be moved sideways, and the block under it may turn
 * corrupted.
 */
package dev.evsara.item;

import dev.evsara.Glitch;
import dev.evsara.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Espada Corrompida — glitch, atordoa e teleporta. */
public class CorruptedBladeItem extends Item {

    public CorruptedBladeItem(Properties props) {
        super(props);
    }

    @Override
    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        super.postHurtEnemy(stack, target, attacker);
        // On the client the method stops after the base behaviour, so effects and random rolls run
        // only on the server.
        if (!(target.level() instanceof ServerLevel level)) return;

        // Atordoar: nausea + lentidão.
        target.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 20 * 4, 0), attacker);
        // Durations are in ticks: nausea lasts 80 ticks at level I, and slowness lasts 60 ticks at
        // amplifier 1, which is level II.
        target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 20 * 3, 1), attacker);

        // Visual glitch.
        level.sendParticles(ParticleTypes.REVERSE_PORTAL,
                target.getX(), target.getY() + 1, target.getZ(), 25, 0.3, 0.6, 0.3, 0.1);

        // Teleporte: 25% de chance, deslocando o alvo alguns blocos.
        if (level.getRandom().nextFloat() < 0.25f) {
            // Each offset lies in [-6, 6) blocks, and the Y coordinate is kept.
            double dx = (level.getRandom().nextDouble() - 0.5) * 12;
            double dz = (level.getRandom().nextDouble() - 0.5) * 12;
            target.randomTeleport(target.getX() + dx, target.getY(), target.getZ() + dz, true,
                    s -> false);
        }

        // Deixa um bloco corrompido sob o alvo com pequena chance.
        BlockPos under = target.blockPosition().below();
        if (level.getRandom().nextFloat() < 0.2f && Glitch.canCorrupt(level, under)) {
            // The placed block has CorruptedBlock's default charge of 0, so it never spreads on
            // its own.
            level.setBlockAndUpdate(under, ModBlocks.CORRUPTED_BLOCK.defaultBlockState());
        }
    }
}
