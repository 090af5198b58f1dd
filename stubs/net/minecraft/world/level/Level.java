// Stand-in for Minecraft's Level: a sparse block map (air where absent) from y -64 to 319 and an entity list.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.phys.*;

public abstract class Level {
	protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	private final RandomSource random = RandomSource.create();
	public long dayTime;
	public Difficulty difficulty = Difficulty.NORMAL;

	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		if (state.isAir()) blocks.remove(pos);
		else blocks.put(pos, state);
		return true;
	}

	/**
	 * Checks only the height range; Minecraft also needs the chunk loaded.
	 */
	public boolean isLoaded(BlockPos pos) { return pos.getY() >= -64 && pos.getY() <= 319; }

	public int getHeight(Heightmap.Types type, int x, int z) {
		// Any non-air block counts; in Minecraft the heightmap type decides which blocks do.
		for (int y = 319; y >= -64; y--) if (!getBlockState(new BlockPos(x, y, z)).isAir()) return y + 1;
		return -64;
	}

	public boolean canSeeSky(BlockPos pos) { return pos.getY() >= getHeight(Heightmap.Types.MOTION_BLOCKING, pos.getX(), pos.getZ()); }

	/**
	 * Uses the time of day alone; Minecraft derives it from sky darkening, which rain also raises.
	 */
	public boolean isDarkOutside() {
		long time = dayTime % 24000;
		return time >= 13000 && time < 23000;
	}

	public Difficulty getDifficulty() { return difficulty; }

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities) {
			if (type.isInstance(entity) && entity.getBoundingBox().intersects(box) && filter.test(type.cast(entity))) found.add(type.cast(entity));
		}
		return found;
	}

	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
	public RandomSource getRandom() { return random; }
	public DamageSources damageSources() { return new DamageSources(); }
	public void playSound(Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {}
	public void addParticle(SimpleParticleType particle, double x, double y, double z, double dx, double dy, double dz) {}
}
