// Stand-in for Minecraft's GuiGraphicsExtractor: draws onto an ARGB image that the host can save.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.*;

public class GuiGraphicsExtractor {
	public final BufferedImage image;
	private final Graphics2D graphics;

	public GuiGraphicsExtractor(int width, int height) {
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		graphics = image.createGraphics();
		graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9));
	}

	public int guiWidth() { return image.getWidth(); }
	public int guiHeight() { return image.getHeight(); }

	public void fill(int x1, int y1, int x2, int y2, int color) {
		graphics.setColor(new Color(color, true));
		graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
	}

	/**
	 * Font and shadow are ignored here, unlike Minecraft, which draws a shadow when shadow is
	 * true.
	 */
	public void text(Font font, String text, int x, int y, int color, boolean shadow) {
		graphics.setColor(new Color(color, true));
		graphics.drawString(text, x, y + 8);
	}
}
