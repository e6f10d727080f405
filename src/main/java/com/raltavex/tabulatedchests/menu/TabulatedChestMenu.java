/*
 * Builds the chest menu on both sides: the server passes the block entity in, while the client
 * reads the position the server wrote and looks the block entity up in its own level. The 27
 * storage slots are views into the chest's flat storage, shifted by the active tab, and
 * setActiveTab swaps them in place so their menu indexes stay 0-26 on every tab. Shift-click moves
 * stacks between the chest side (indexes 0-27) and the player's 36 slots.
 */
package com.raltavex.tabulatedchests.menu;

import com.raltavex.tabulatedchests.TabulatedChests;
import com.raltavex.tabulatedchests.block.TabulatedChestBlockEntity;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Slots 0-26 show the active tab's storage, 27 is the upgrade slot, 28-63 the player's inventory and hotbar. The
 * active tab belongs to the menu, so two players can look at different tabs of one chest.
 */
public class TabulatedChestMenu extends AbstractContainerMenu {
    private static final int STORAGE_SLOTS = TabulatedChestBlockEntity.SLOTS_PER_TAB;
    public static final int UPGRADE_SLOT = STORAGE_SLOTS;

    public final TabulatedChestBlockEntity blockEntity;
    private int activeTab = 0;

    /** Client side: the server wrote the chest's position into the extra data. */
    public TabulatedChestMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf extraData) {
        // The client level must already hold a TabulatedChestBlockEntity at that position, or the
        // cast throws.
        this(containerId, playerInventory,
            (TabulatedChestBlockEntity) playerInventory.player.level().getBlockEntity(extraData.readBlockPos()));
    }

    public TabulatedChestMenu(int containerId, Inventory playerInventory, TabulatedChestBlockEntity blockEntity) {
        super(TabulatedChests.TABULATED_CHEST_MENU.get(), containerId);
        this.blockEntity = blockEntity;

        // Storage slots must be added first, because setActiveTab replaces indexes 0-26 and
        // quickMoveStack's ranges assume them there.
        for (int i = 0; i < STORAGE_SLOTS; i++) {
            this.addSlot(storageSlot(i));
        }
        // The screen draws the upgrade panel around this slot.
        this.addSlot(new Slot(blockEntity.upgrade, 0, 176, 54) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(Items.CHEST);
            }
        });
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main inventory slots 9-35 become menu indexes 28-54; row 1, column 2 is
                // inventory slot 20, drawn at (44, 102).
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    private Slot storageSlot(int i) {
        // For tab 2 and i = 5, this is container index 59, drawn at (98, 18).
        return new Slot(blockEntity.storage, activeTab * STORAGE_SLOTS + i, 8 + 18 * (i % 9), 18 + 18 * (i / 9));
    }

    public int getActiveTab() {
        return activeTab;
    }

    /** Switches to an unlocked tab other than the active one; returns whether it switched. */
    public boolean setActiveTab(int tab) {
        if (tab == activeTab || tab < 0 || tab >= blockEntity.getUnlockedTabs()) {
            return false;
        }
        activeTab = tab;
        for (int i = 0; i < STORAGE_SLOTS; i++) {
            Slot slot = storageSlot(i);
            // addSlot normally sets index to the slot's list position; these slots skip addSlot,
            // so the index is set by hand to match.
            slot.index = i;
            this.slots.set(i, slot);
        }
        return true;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack result = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);
        if (slot.hasItem()) {
            ItemStack stack = slot.getItem();
            result = stack.copy();
            // Chest-side slots, the upgrade included, go to player slots 28-63, filled from the
            // end so the hotbar comes first; player slots go only to storage 0-26, never to the
            // upgrade slot.
            if (index <= UPGRADE_SLOT) {
                if (!this.moveItemStackTo(stack, UPGRADE_SLOT + 1, this.slots.size(), true)) {
                    return ItemStack.EMPTY;
                }
            } else if (!this.moveItemStackTo(stack, 0, STORAGE_SLOTS, false)) {
                return ItemStack.EMPTY;
            }
            if (stack.isEmpty()) {
                slot.set(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }
        }
        return result;
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this.blockEntity, player);
    }
}
