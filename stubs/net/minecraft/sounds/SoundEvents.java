// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.*;

public final class SoundEvents {
	public static final SoundEvent LIGHTNING_BOLT_THUNDER = new SoundEvent();
	public static final SoundEvent TNT_PRIMED = new SoundEvent();
	public static final SoundEvent WARDEN_SONIC_BOOM = new SoundEvent();
	public static final Holder<SoundEvent> NOTE_BLOCK_BIT = Holder.direct(new SoundEvent());
	public static final Holder<SoundEvent> GENERIC_EXPLODE = Holder.direct(new SoundEvent());
}
