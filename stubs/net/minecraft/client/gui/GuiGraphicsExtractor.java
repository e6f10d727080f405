// Stand-in for Minecraft's GUI drawing, into a BufferedImage.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
	public final BufferedImage image;
	private final Graphics2D graphics;
	public GuiGraphicsExtractor(int width, int height) {
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		graphics = image.createGraphics();
		graphics.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9));
	}
	public void translate(int x, int y) { graphics.translate(x, y); }
	public void fill(int x1, int y1, int x2, int y2, int color) {
		graphics.setColor(new Color(color, true));
		graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
	}
	public void text(Font font, String text, int x, int y, int color, boolean shadow) { graphics.setColor(new Color(color, true)); graphics.drawString(text, x, y + 8); }
	public void text(Font font, String text, int x, int y, int color) { text(font, text, x, y, color, true); }
	public void text(Font font, Component text, int x, int y, int color, boolean shadow) { text(font, text.getString(), x, y, color, shadow); }
	/**
	 * Fills a flat grey box and ignores the texture and UV arguments, where Minecraft draws the
	 * texture region.
	 */
	public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		fill(x, y, x + width, y + height, 0xFFC6C6C6);
	}
	public void blitSprite(String pipeline, Identifier sprite, int x, int y, int width, int height) { fill(x, y, x + width, y + height, 0xFF8B8B8B); }
	public void item(ItemStack stack, int x, int y) {
		// Items become squares coloured by hash code, not their models.
		if (!stack.isEmpty()) fill(x, y, x + 16, y + 16, 0xFF000000 | stack.getItem().hashCode());
	}
}
