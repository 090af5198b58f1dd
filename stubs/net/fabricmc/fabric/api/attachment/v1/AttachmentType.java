// Stand-in for Fabric API's AttachmentType.
package net.fabricmc.fabric.api.attachment.v1;

import net.minecraft.resources.*;

public record AttachmentType<A>(Identifier identifier) {}
