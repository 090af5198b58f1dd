// Stand-in for Fabric API's VanillaHudElements.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.*;

public final class VanillaHudElements {
	public static final Identifier MISC_OVERLAYS = Identifier.withDefaultNamespace("misc_overlays");
	public static final Identifier BOSS_BAR = Identifier.withDefaultNamespace("boss_bar");
}
