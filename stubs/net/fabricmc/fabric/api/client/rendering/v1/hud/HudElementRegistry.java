// Stand-in for Fabric API's HudElementRegistry: the mod's HUD layers, drawn in the order they were attached.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.*;

import net.minecraft.client.gui.*;
import net.minecraft.resources.*;

public final class HudElementRegistry {
	private static final List<HudElement> ELEMENTS = new ArrayList<>();
	public static void attachElementAfter(Identifier after, Identifier id, HudElement element) { ELEMENTS.add(element); }
	public static void render(GuiGraphicsExtractor graphics) { ELEMENTS.forEach(e -> e.render(graphics, 1f)); }
}
