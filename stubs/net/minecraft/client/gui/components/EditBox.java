// Stand-in for Minecraft's text box.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.gui.*;
import net.minecraft.client.input.*;
import net.minecraft.network.chat.Component;

public class EditBox {
	private final int x, y, width, height;
	private String value = "";
	private int maxLength = 32;
	private boolean visible = true, focused;
	public EditBox(Font font, int x, int y, int width, int height, Component message) { this.x = x; this.y = y; this.width = width; this.height = height; }
	public void setBordered(boolean bordered) {}
	public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value.substring(0, Math.min(value.length(), maxLength)); }
	public void setVisible(boolean visible) { this.visible = visible; }
	public void setFocused(boolean focused) { this.focused = focused; }
	public void moveCursorToEnd(boolean select) {}
	public boolean isMouseOver(double mouseX, double mouseY) { return visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height; }
	/**
	 * Only Backspace works here, always erasing the last character; Minecraft's EditBox also edits
	 * at the cursor and handles arrows, Delete, selection and clipboard keys.
	 */
	public boolean keyPressed(KeyEvent event) {
		boolean erase = focused && event.key() == InputConstants.KEY_BACKSPACE && !value.isEmpty();
		if (erase) value = value.substring(0, value.length() - 1);
		return erase;
	}
	public boolean charTyped(CharacterEvent event) {
		boolean fits = focused && value.length() < maxLength;
		if (fits) value += event.codepointAsString();
		return fits;
	}
	public void render(GuiGraphicsExtractor graphics) {
		if (!visible) return;
		graphics.fill(x, y, x + width, y + height, 0xFF000000);
		graphics.text(null, value, x + 4, y + 2, 0xFFE0E0E0);
	}
}
