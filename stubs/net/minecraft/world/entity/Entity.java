// Stand-in for Minecraft's Entity: position, a 0.6 x 1.8 box, motion, tags and attachments.
package net.minecraft.world.entity;

import java.util.*;

import net.fabricmc.fabric.api.attachment.v1.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
	private final Level level;
	private final UUID uuid = UUID.randomUUID();
	private final Set<String> tags = new HashSet<>();
	protected final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	private Vec3 position = new Vec3(0, 0, 0);
	private Vec3 deltaMovement = new Vec3(0, 0, 0);

	protected Entity(Level level) { this.level = level; }
	public Level level() { return level; }
	public UUID getUUID() { return uuid; }
	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
	public Vec3 position() { return position; }
	public double getX() { return position.x(); }
	public double getY() { return position.y(); }
	public double getZ() { return position.z(); }
	public BlockPos blockPosition() { return BlockPos.containing(position); }
	/**
	 * Every entity gets a player-sized 0.6 by 1.8 box here; the game sizes it per entity type.
	 */
	public AABB getBoundingBox() { return new AABB(getX() - 0.3, getY(), getZ() - 0.3, getX() + 0.3, getY() + 1.8, getZ() + 0.3); }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
	public RandomSource getRandom() { return level.getRandom(); }
	public Set<String> entityTags() { return tags; }
	public void addTag(String tag) { tags.add(tag); }
	/**
	 * Names are dropped here; the game stores and shows them.
	 */
	public void setCustomName(Component name) {}
	public void setCustomNameVisible(boolean visible) {}

	@SuppressWarnings("unchecked")
	public <A> A getAttachedOrElse(AttachmentType<A> type, A fallback) { return (A) attachments.getOrDefault(type, fallback); }
	public <A> void setAttached(AttachmentType<A> type, A value) { attachments.put(type, value); }
}
