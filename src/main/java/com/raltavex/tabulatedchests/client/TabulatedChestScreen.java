/*
 * Draws and drives the client screen of a tabulated chest. It shows the 176x166 shulker-box frame,
 * a row of at most six tabs above it that the arrows page through, an upgrade slot panel on the
 * right, and an inline editor for the active tab's name. Input changes the shared menu or block
 * entity locally first, then sends ChangeTabPayload, RenameTabPayload or TabIconPayload so the
 * server can apply the same change. The fields tabOffset, isEditing and editingTab carry state
 * between rendering, the input handlers and init.
 */
package com.raltavex.tabulatedchests.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.raltavex.tabulatedchests.compat.quark.QuarkCompat;
import com.raltavex.tabulatedchests.menu.TabulatedChestMenu;
import com.raltavex.tabulatedchests.network.ChangeTabPayload;
import com.raltavex.tabulatedchests.network.RenameTabPayload;
import com.raltavex.tabulatedchests.network.TabIconPayload;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

public class TabulatedChestScreen extends AbstractContainerScreen<TabulatedChestMenu> {

    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/gui/container/shulker_box.png");
    private static final Identifier SLOT_SPRITE = Identifier.withDefaultNamespace("container/slot");
    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0xFFFFFFFF;
    private static final int DARK_GRAY = 0xFF555555;
    private static final int LIGHT_GRAY = 0xFFC6C6C6;
    private static final int UNSELECTED_GRAY = 0xFF8B8B8B;
    /**
     * Index of the first visible tab. It only moves in steps of TABS_PER_PAGE and never goes below
     * zero, so it is always 0, 6, 12 and so on.
     */
    private int tabOffset = 0;
    private static final int TABS_PER_PAGE = 6;
    private EditBox nameBox;
    private boolean isEditing = false;
    /**
     * Holds -1 whenever no rename is open; stopEditing reads it to pick the tab to rename and then
     * resets it.
     */
    private int editingTab = -1;

    // 16x16大小的箱子轮廓
    private static final String[] CHEST_SILHOUETTE = {
        "                ",
        "      XXXX      ",
        "    XX    XX    ",
        "  XX        XX  ",
        " XX          XX ",
        " X XX      XX X ",
        " X   XX  XX   X ",
        " XX    XX  XXXX ",
        " X XX     X X X ",
        " X   XX  XXX  X ",
        " X     XX     X ",
        " X            X ",
        "  XX        XX  ",
        "    XX    XX    ",
        "      XXXX      ",
        "                "
    };

    public TabulatedChestScreen(TabulatedChestMenu menu, Inventory playerInventory, Component title) {
        // 界面尺寸：176 * 166 
        super(menu, playerInventory, title, 176, 166);
    }

    @Override
    protected void init() {
        super.init();
        // init runs again when the window is resized, so the old box's text is read before the box
        // is replaced; this lets an unfinished rename survive, and otherwise the editing state is
        // turned off.
        String typed = nameBox != null ? nameBox.getValue() : null;

        // The box covers the title label drawn at (8,6), which is why extractLabels hides that
        // label while editing.
        nameBox = new EditBox(this.font, this.leftPos + 7, this.topPos + 4, 120, 12, Component.empty());
        nameBox.setBordered(true);
        nameBox.setMaxLength(30);

        this.addRenderableWidget(nameBox);

        if (this.isEditing && typed != null) {
            nameBox.setValue(typed);
            nameBox.setVisible(true);
            this.setFocused(nameBox); 
            nameBox.setFocused(true);
        } else {
            this.isEditing = false;
            nameBox.setVisible(false);
        }
    }

    /**
     * Opens the editor on the active tab, pre-filled with its current name and the cursor at the
     * end. Focus is set on both the screen and the box.
     */
    private void startEditing() {
        int tab = this.menu.getActiveTab();
        this.isEditing = true;
        this.editingTab = tab;

        nameBox.setValue(this.menu.blockEntity.getTabName(tab));
        nameBox.setVisible(true);
        this.setFocused(nameBox);
        nameBox.setFocused(true);
        nameBox.moveCursorToEnd(false);
    }

    /**
     * Closes the editor. With save false (Escape), the typed text is discarded. A blank name is
     * stored as "Tabulated Chest", and a name equal to the current one sends nothing. The name is
     * set locally before sending so the label updates at once.
     */
    private void stopEditing(boolean save) {
        if (!this.isEditing) {
            return;
        }

        this.isEditing = false;
        nameBox.setVisible(false);
        nameBox.setFocused(false);
        this.setFocused(null);

        int tab = this.editingTab;
        this.editingTab = -1;
        if (!save || tab < 0) {
            return;
        }

        // For example, "  Ores " is saved as "Ores".
        String name = nameBox.getValue().strip();
        if (name.isEmpty()) {
            name = "Tabulated Chest";
        }
        if (name.equals(this.menu.blockEntity.getTabName(tab))) {
            return;
        }
        this.menu.blockEntity.setTabName(tab, name);
        ClientPacketDistributor.sendToServer(new RenameTabPayload(tab, name));
    }

    /**
     * While editing, every key is consumed and none reaches the superclass handler, so its
     * shortcuts do not act while typing. Escape cancels, either Enter key saves, and all other
     * keys go to the box.
     */
    @Override
    public boolean keyPressed(KeyEvent event) {
        if (!this.isEditing) {
            return super.keyPressed(event);
        }

        int keyCode = event.key();
        if (keyCode == InputConstants.KEY_ESCAPE) {
            this.stopEditing(false);
            return true;
        }
        if (keyCode == InputConstants.KEY_RETURN || keyCode == InputConstants.KEY_NUMPADENTER) {
            this.stopEditing(true);
            return true;
        }

        nameBox.keyPressed(event);
        return true;
    }

    @Override
    public boolean charTyped(CharacterEvent event) {
        if (this.isEditing) {
            nameBox.charTyped(event);
            return true;
        }
        return super.charTyped(event);
    }

    /**
     * Closing the screen saves any rename that is still open.
     */
    @Override
    public void removed() {
        this.stopEditing(true);
        super.removed();
    }

    /**
     * The title is the active tab's name. It is skipped while editing because the box sits in the
     * same place.
     */
    protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        if (!this.isEditing) {
            String title = this.menu.blockEntity.getTabName(this.menu.getActiveTab());
            guiGraphics.text(this.font, title, 8, 6, 0xFF404040, false);
        }
        guiGraphics.text(this.font, this.playerInventoryTitle, this.inventoryLabelX, this.inventoryLabelY, 0xFF404040, false);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(guiGraphics, mouseX, mouseY, partialTick);
        
        int x = this.leftPos;
        int y = this.topPos;

        // Example: with 8 unlocked tabs and tabOffset 6, endTab = min(12, 8) = 8, so only tabs 6
        // and 7 are drawn.
        int unlocked = this.menu.blockEntity.getUnlockedTabs();
        int endTab = Math.min(tabOffset + TABS_PER_PAGE, unlocked);

        // Unselected tabs are drawn before the frame so the frame covers their lower edge. The
        // active tab is drawn after the frame so it overlaps it.
        for (int i = tabOffset; i < endTab; i++) {
            if (i != this.menu.getActiveTab()) {
                drawVanillaTab(guiGraphics, x, y, i, false);
            }
        }

        //绘制主框架、物品栏、热键栏
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x, y, 0.0F, 0.0F, this.imageWidth, this.imageHeight, 256, 256);

        // 强行将首标签左下角的黑色竖条抹掉，在 Y = y 处画一点白色接壤带
        if (this.menu.getActiveTab() != tabOffset && unlocked > 0) {
            guiGraphics.fill(x + 1, y, x + 2, y + 1, WHITE);
        }

        if (this.menu.getActiveTab() >= tabOffset && this.menu.getActiveTab() < endTab) {
            drawVanillaTab(guiGraphics, x, y, this.menu.getActiveTab(), true);
        }

        // The panel starts at x+171, inside the 176-wide frame, so it overlaps the frame's right
        // border by 5 pixels.
        drawSeamlessUpgradePanel(guiGraphics, x + 171, y + 49);

        // The arrows appear only when paging that way is possible, the same conditions
        // mouseClicked tests before paging.
        if (tabOffset > 0) {
            guiGraphics.text(this.font, "<", x - 10, y - 16, WHITE);
        }
        if (unlocked > tabOffset + TABS_PER_PAGE) {
            guiGraphics.text(this.font, ">", x + 168, y - 16, WHITE);
        }
    }

    /**
     * Tabs are 26 wide and spaced 27 apart, leaving a 1-pixel gap. A selected tab is 29 tall from
     * y-26, reaching 3 pixels into the frame; an unselected one is 24 tall from y-24 and ends at
     * the frame top y. The icon offsets of 7 and 5 both put the icon at y-19, so icons stay level.
     */
    private void drawVanillaTab(GuiGraphicsExtractor gui, int x, int y, int index, boolean selected) {
        int tw = 26; 
        int th = selected ? 29 : 24; 
        int tabX = x + (index - tabOffset) * 27; 
        int tabY = selected ? y - 26 : y - 24;

        int bgColor = selected ? LIGHT_GRAY : UNSELECTED_GRAY; 

        //标签背景
        gui.fill(tabX + 1, tabY + 1, tabX + tw - 1, tabY + th, bgColor);

        //外黑框描边
        gui.fill(tabX + 2, tabY, tabX + tw - 2, tabY + 1, BLACK);         // 上
        gui.fill(tabX + 1, tabY + 1, tabX + 2, tabY + 2, BLACK);          // 左上角斜
        gui.fill(tabX + tw - 2, tabY + 1, tabX + tw - 1, tabY + 2, BLACK);// 右上角斜
        gui.fill(tabX, tabY + 2, tabX + 1, tabY + th, BLACK);             // 左

        // 为当前选中的标签特殊处理底部结构
        boolean isFirstTab = (index == tabOffset);
        if (selected && !isFirstTab) {
            // On a tab that is not first on the page, the left edge is whitened down to the frame
            // top so the tab merges into the frame's border.
            gui.fill(tabX, y, tabX + 1, tabY + th, WHITE);                // 左下方填充白色用来对齐
            gui.fill(tabX, tabY + th - 3, tabX + 1, tabY + th - 2, BLACK);
        }

        if (!selected) {
            // 未选标签 
            gui.fill(tabX + tw - 1, tabY + 2, tabX + tw, tabY + th, BLACK);
        } else {
            // 选中标签 不连接主框
            gui.fill(tabX + tw - 1, tabY + 2, tabX + tw, tabY + th - 2, BLACK);
        }

        //白色高光与深灰阴影
        gui.fill(tabX + 2, tabY + 1, tabX + tw - 2, tabY + 3, WHITE);     // 白色高光核心框
        gui.fill(tabX + 1, tabY + 2, tabX + 3, tabY + th, WHITE);         // 左侧
        gui.fill(tabX + 3, tabY + 3, tabX + 4, tabY + 4, WHITE);

        gui.fill(tabX + tw - 3, tabY + 2, tabX + tw - 1, tabY + th, DARK_GRAY); // 右下深灰框影核心
        gui.fill(tabX + tw - 3, tabY + 2, tabX + tw - 2, tabY + 3, bgColor);
        gui.fill(tabX + tw - 2, tabY + 2, tabX + tw - 1, tabY + 3, DARK_GRAY);

        // --- 选中标签右下角结构 ---
        if (selected) {
            int brX = tabX + tw - 3;
            int brY = tabY + th - 2;
            gui.fill(brX, brY, brX + 2, brY + 1, DARK_GRAY);
            gui.fill(brX + 2, brY, brX + 3, brY + 1, WHITE);

            gui.fill(brX, brY + 1, brX + 1, brY + 2, DARK_GRAY);
            gui.fill(brX + 1, brY + 1, brX + 3, brY + 2, WHITE);

            // 覆盖选中标签与主框之间的接缝
            gui.fill(tabX + 3, y, tabX + tw - 3, y + 3, LIGHT_GRAY);

            // 选中标签面修复
            if (isFirstTab) {
                // The first visible tab sits on the frame's left corner at x, so its bottom row is
                // redrawn to join that corner.
                gui.fill(tabX, tabY + th, tabX + 1, tabY + th + 1, BLACK);
                gui.fill(tabX + 1, tabY + th, tabX + 3, tabY + th + 1, WHITE);
                gui.fill(tabX + 3, tabY + th, tabX + tw, tabY + th + 1, LIGHT_GRAY);
            }
        }

        //物品图标居中
        ItemStack icon = this.menu.blockEntity.getTabIcon(index);
        // The icon sits at tabX+5, centring a 16-pixel item in the 26-wide tab.
        gui.item(icon, tabX + 5, tabY + (selected ? 7 : 5));
    }

    /**
     * Draws a 26x26 panel whose left columns (px+2 to px+4) are shaded dark gray and white to
     * blend into the frame border it overlaps.
     */
    private void drawSeamlessUpgradePanel(GuiGraphicsExtractor gui, int px, int py) {
        int pw = 26; //宽度
        int ph = 26; //高度 
        
        gui.fill(px + 1, py + 1, px + 1 + 5, py + ph - 1, LIGHT_GRAY); 
        gui.fill(px + 1, py + 1, px + pw - 1, py + ph - 1, LIGHT_GRAY);

        // --- 黑色 ---
        gui.fill(px + 4, py, px + pw - 2, py + 1, BLACK);                 // 上框
        gui.fill(px + pw - 1, py + 2, px + pw, py + ph - 2, BLACK);       // 右边
        gui.fill(px + 4, py + ph - 1, px + pw - 2, py + ph, BLACK);       // 下边
        gui.fill(px + pw - 2, py + 1, px + pw - 1, py + 2, BLACK);        // 右上左斜折角
        gui.fill(px + pw - 2, py + ph - 2, px + pw - 1, py + ph - 1, BLACK);// 右下左斜折角

        // --- 白色 ---
        gui.fill(px + 4, py + 1, px + pw - 2, py + 3, WHITE);             // 顶部高光
        gui.fill(px + pw - 3, py + 2, px + pw - 1, py + ph - 2, DARK_GRAY); // 右深灰
        gui.fill(px + 4, py + ph - 3, px + pw - 3, py + ph - 1, DARK_GRAY); // 下深灰
        
        // --- 连接主背景 ---
        gui.fill(px + 2, py, px + 4, py + 1, DARK_GRAY); gui.fill(px + 4, py, px + 5, py + 1, BLACK);
        gui.fill(px + 2, py + 1, px + 4, py + 2, DARK_GRAY); gui.fill(px + 4, py + 1, px + 5, py + 2, WHITE);
        gui.fill(px + 2, py + 2, px + 3, py + 3, DARK_GRAY); gui.fill(px + 3, py + 2, px + 5, py + 3, WHITE);

        // --- 右深灰连主框阴影接驳 ---
        gui.fill(px + 2, py + ph - 3, px + 4, py + ph - 2, DARK_GRAY);
        gui.fill(px + 2, py + ph - 2, px + 4, py + ph, DARK_GRAY);
        gui.fill(px + pw - 3, py + ph - 2, px + pw - 2, py + ph - 1, DARK_GRAY); // 右棱
        gui.fill(px + pw - 4, py + ph - 4, px + pw - 3, py + ph - 3, DARK_GRAY);

        gui.fill(px + pw - 3, py + 2, px + pw - 2, py + 3, LIGHT_GRAY);

        // --- 物品槽与轮廓 ---
        int slotX = px + 4;
        int slotY = py + 4;
        // With px = x+171 and py = y+49, the 18x18 slot sprite lands at x+175, y+53.
        gui.blitSprite(RenderPipelines.GUI_TEXTURED, SLOT_SPRITE, slotX, slotY, 18, 18);

        // The silhouette is shown only while the upgrade slot is empty, drawn one pixel inside the
        // slot sprite.
        if (!this.menu.getSlot(TabulatedChestMenu.UPGRADE_SLOT).hasItem()) {
            drawChestSilhouette(gui, slotX + 1, slotY + 1);
        }
    }

    /**
     * Each 'X' in the 16 rows of 16 characters becomes one dark-gray pixel. Every row must have 16
     * characters or charAt throws.
     */
    private void drawChestSilhouette(GuiGraphicsExtractor gui, int startX, int startY) {
        for (int row = 0; row < 16; row++) {
            String line = CHEST_SILHOUETTE[row];
            for (int col = 0; col < 16; col++) {
                if (line.charAt(col) == 'X') {
                    gui.fill(startX + col, startY + row, startX + col + 1, startY + row + 1, DARK_GRAY);
                }
            }
        }
    }

    private void playClick() {
        this.minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.0F));
    }

    /**
     * Order matters. A click outside the open editor saves the rename first; then the title, page
     * arrows and tabs are tested, and only unhandled clicks reach the superclass's slot handling.
     */
    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        double mouseX = event.x();
        double mouseY = event.y();
        int button = event.button();
        int x = this.leftPos;
        int y = this.topPos;

        if (isEditing && !nameBox.isMouseOver(mouseX, mouseY)) {
            this.stopEditing(true);
        }

        // This is the title text area, which lies within the name box's bounds.
        boolean overTitle = mouseX >= x + 7 && mouseX <= x + 120 && mouseY >= y + 5 && mouseY <= y + 15;
        // Single left clicks on the title are consumed too; only a double click opens the editor.
        // The check is skipped while QuarkCompat reports its search bar shown.
        if (!isEditing && overTitle && button == 0 && !QuarkCompat.isSearchBarShown()) {
            if (doubleClick) {
                startEditing();
            }
            return true;
        }

        int unlocked = this.menu.blockEntity.getUnlockedTabs();

        // 箭头
        if (button == 0) {
            // 向左翻页
            if (tabOffset > 0 && mouseX >= x - 12 && mouseX <= x && mouseY >= y - 20 && mouseY <= y - 6) {
                playClick();
                // Paging moves a whole page at a time, so tabOffset keeps its multiple-of-six
                // values.
                tabOffset -= TABS_PER_PAGE;
                return true;
            }
            // 向右翻页
            if (unlocked > tabOffset + TABS_PER_PAGE && mouseX >= x + 166 && mouseX <= x + 178 && mouseY >= y - 20 && mouseY <= y - 6) {
                playClick();
                tabOffset += TABS_PER_PAGE;
                return true;
            }
        }

        //标签
        int endTab = Math.min(tabOffset + TABS_PER_PAGE, unlocked);
        for (int i = tabOffset; i < endTab; i++) {
            int tabX = x + (i - tabOffset) * 27;
            int tabY = y - 26;
            
            // Every tab uses the same hit box, from y-26 to y+2, which covers the taller shape of
            // a selected tab.
            if (mouseX >= tabX && mouseX <= tabX + 26 && mouseY >= tabY && mouseY <= tabY + 28) {
                
                if (button == 0) {
                    //左键
                    if (this.menu.setActiveTab(i)) {
                        playClick();
                        ClientPacketDistributor.sendToServer(new ChangeTabPayload(i));
                    }
                } else if (button == 2) {
                    //中键
                    ItemStack carried = this.menu.getCarried();
                    if (!carried.isEmpty()) {
                        // The icon is set locally for immediate display. TabIconPayload carries
                        // only the index: the server reads its own carried stack, and ignores tabs
                        // outside the unlocked range or an empty hand.
                        this.menu.blockEntity.setTabIcon(i, carried);
                        ClientPacketDistributor.sendToServer(new TabIconPayload(i));
                    }
                }
                return true;
            }
        }

        // Clicks outside the title, arrows and tabs fall through to normal container handling.
        return super.mouseClicked(event, doubleClick);
    }
}
