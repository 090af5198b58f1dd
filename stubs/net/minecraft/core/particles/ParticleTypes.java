// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public final class ParticleTypes {
	public static final SimpleParticleType PORTAL = new SimpleParticleType();
	public static final SimpleParticleType REVERSE_PORTAL = new SimpleParticleType();
	public static final SimpleParticleType ELECTRIC_SPARK = new SimpleParticleType();
	public static final SimpleParticleType SONIC_BOOM = new SimpleParticleType();
	public static final SimpleParticleType EXPLOSION = new SimpleParticleType();
}
