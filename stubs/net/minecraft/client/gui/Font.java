// Stand-in for Minecraft's Font: text is drawn with a small AWT font by GuiGraphicsExtractor.
package net.minecraft.client.gui;

public class Font {}
