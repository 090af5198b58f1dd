// Stand-in for Fabric API's HudElement.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.client.gui.*;

public interface HudElement { void render(GuiGraphicsExtractor graphics, float tickDelta); }
