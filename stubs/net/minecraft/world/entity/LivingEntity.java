// Stand-in for Minecraft's LivingEntity: health, effects, knockback and teleport.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	private float health = 20;

	protected LivingEntity(Level level) { super(level); }
	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = health; }

	/**
	 * No armor, immunity or death here, unlike the game.
	 */
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		health = Math.max(0, health - amount);
		return true;
	}

	public boolean addEffect(MobEffectInstance effect, Entity source) {
		effects.put(effect.effect(), effect);
		return true;
	}

	public boolean hasEffect(MobEffect effect) { return effects.containsKey(effect); }

	public void knockback(double strength, double x, double z) {
		double length = Math.sqrt(x * x + z * z);
		if (length > 0) setDeltaMovement(getDeltaMovement().add(-x / length * strength, 0, -z / length * strength));
	}

	/**
	 * Always succeeds here; the game looks for a safe floor and may fail.
	 */
	public boolean randomTeleport(double x, double y, double z, boolean broadcast, Predicate<BlockPos> unsafe) {
		setPos(x, y, z);
		return true;
	}
}
