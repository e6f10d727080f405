// Stand-in for Minecraft's container screen.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.input.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
	protected final T menu;
	protected final Component playerInventoryTitle = Component.literal("Inventory");
	protected final int imageWidth, imageHeight, inventoryLabelX = 8, inventoryLabelY;
	protected int leftPos, topPos;
	protected Minecraft minecraft;
	protected Font font;
	public int width, height;
	private final List<EditBox> widgets = new ArrayList<>();
	private EditBox focused;
	protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title, int imageWidth, int imageHeight) {
		this.menu = menu; this.imageWidth = imageWidth; this.imageHeight = imageHeight; inventoryLabelY = imageHeight - 94;
	}
	public T getMenu() { return menu; }
	public int getGuiLeft() { return leftPos; }
	public int getGuiTop() { return topPos; }
	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft; font = minecraft.font; this.width = width; this.height = height;
		widgets.clear();
		init();
	}
	protected void init() { leftPos = (width - imageWidth) / 2; topPos = (height - imageHeight) / 2; }
	protected void addRenderableWidget(EditBox widget) { widgets.add(widget); }
	public void setFocused(EditBox widget) { focused = widget; }
	public void removed() {}
	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		// Clicks only focus a text box under the cursor and never reach slots, unlike Minecraft,
		// which turns slot clicks into menu actions.
		for (EditBox widget : widgets) if (widget.isMouseOver(event.x(), event.y())) { setFocused(widget); widget.setFocused(true); return true; }
		return false;
	}
	public boolean keyPressed(KeyEvent event) {
		// Escape just clears the screen, skipping Minecraft's closing of the player's container
		// menu.
		if (event.key() == InputConstants.KEY_ESCAPE) minecraft.setScreen(null);
		return event.key() == InputConstants.KEY_ESCAPE || focused != null && focused.keyPressed(event);
	}
	public boolean charTyped(CharacterEvent event) { return focused != null && focused.charTyped(event); }
	public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) { graphics.fill(0, 0, width, height, 0xFF202020); }
	protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {}
	public void render(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		extractBackground(graphics, mouseX, mouseY, partialTick);
		for (Slot slot : menu.slots) graphics.item(slot.getItem(), leftPos + slot.x, topPos + slot.y);
		graphics.translate(leftPos, topPos);
		extractLabels(graphics, mouseX, mouseY);
		graphics.translate(-leftPos, -topPos);
		widgets.forEach(widget -> widget.render(graphics));
	}
}
