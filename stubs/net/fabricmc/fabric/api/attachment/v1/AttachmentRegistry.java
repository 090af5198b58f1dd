// Stand-in for Fabric API's AttachmentRegistry: the persistence and sync settings are only accepted.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.*;

import com.mojang.serialization.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;

public final class AttachmentRegistry {
	public static <A> Builder<A> builder() { return new Builder<>(); }

	public static final class Builder<A> {
		/**
		 * The codec is ignored here; in Fabric API it makes the attachment persistent.
		 */
		public Builder<A> persistent(Codec<A> codec) { return this; }
		public Builder<A> initializer(Supplier<A> initializer) { return this; }
		public Builder<A> syncWith(StreamCodec<? super RegistryFriendlyByteBuf, A> codec, AttachmentSyncPredicate predicate) { return this; }
		public AttachmentType<A> buildAndRegister(Identifier id) { return new AttachmentType<>(id); }
	}
}
