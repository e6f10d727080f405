/*
 * Keeps one chest's state: storage for 65 tabs of 27 stacks in one flat container, a one-stack
 * upgrade container whose chest count unlocks tabs, and a name and icon for each tab. Storage
 * edits only mark the chest dirty, while upgrade, name and icon edits go through markUpdated,
 * which also pushes a block update so clients get the tab data. Saving covers the storage plus
 * what writeTabs writes; the update tag carries only what writeTabs writes.
 */
package com.raltavex.tabulatedchests.block;

import com.raltavex.tabulatedchests.TabulatedChests;
import com.raltavex.tabulatedchests.menu.TabulatedChestMenu;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.item.ItemResource;
import net.neoforged.neoforge.transfer.item.ItemStacksResourceHandler;

/**
 * 27 stacks for each tab, the upgrade slot whose chests unlock further tabs, and each tab's name and icon.
 */
public class TabulatedChestBlockEntity extends BlockEntity implements MenuProvider {
    public static final int SLOTS_PER_TAB = 27;
    /** One tab, plus one for each chest in a full upgrade slot. */
    public static final int MAX_TABS = 65;
    private static final String DEFAULT_NAME = "Tabulated Chest";

    /**
     * Tab t occupies indexes t*27 to t*27+26, so slot 4 of tab 1 is index 31; the slots of locked
     * tabs still exist and are saved.
     */
    public final SimpleContainer storage = new SimpleContainer(MAX_TABS * SLOTS_PER_TAB) {
        @Override
        public void setChanged() {
            // The qualified call reaches the block entity; an unqualified setChanged() here would
            // call this same override and recurse forever.
            TabulatedChestBlockEntity.this.setChanged();
        }
    };
    /** Its chests unlock tabs, so clients are told of every change. */
    public final SimpleContainer upgrade = new SimpleContainer(1) {
        @Override
        public void setChanged() {
            markUpdated();
        }
    };
    private final String[] tabNames = new String[MAX_TABS];
    /**
     * Never holds null: the constructor fills it with EMPTY, and setTabIcon and readTabs store
     * only real stacks.
     */
    private final ItemStack[] tabIcons = new ItemStack[MAX_TABS];
    /** Hoppers and pipes reach the storage of the unlocked tabs only. */
    private final ItemStacksResourceHandler automationHandler = new ItemStacksResourceHandler(storage.getItems()) {
        @Override
        public int size() {
            // With an empty upgrade slot this is 27; with 3 chests it is 4 × 27 = 108, so storage
            // indexes from 108 up stay out of reach.
            return getUnlockedTabs() * SLOTS_PER_TAB;
        }

        @Override
        protected void onContentsChanged(int index, ItemStack previousContents) {
            setChanged();
        }
    };

    public TabulatedChestBlockEntity(BlockPos pos, BlockState state) {
        super(TabulatedChests.TABULATED_CHEST_BE.get(), pos, state);
        Arrays.fill(tabIcons, ItemStack.EMPTY);
    }

    /** Only vanilla chests go into the upgrade slot, so each stack in it is one more tab. */
    public int getUnlockedTabs() {
        // Ranges from 1 to 65: an empty slot gives 1 and a full stack of 64 chests gives 65,
        // matching MAX_TABS; 2 chests unlock tabs 0-2.
        return 1 + upgrade.getItem(0).getCount();
    }

    public String getTabName(int tab) {
        return tabNames[tab] != null ? tabNames[tab] : DEFAULT_NAME;
    }

    public void setTabName(int tab, String name) {
        // tab must be 0-64 or the array access throws; a null name brings back the default name.
        tabNames[tab] = name;
        markUpdated();
    }

    public ItemStack getTabIcon(int tab) {
        return tabIcons[tab];
    }

    public void setTabIcon(int tab, ItemStack stack) {
        // Stores a one-item copy, so a stack of 7 diamonds gives an icon of 1 diamond, and later
        // changes to the caller's stack leave the icon alone.
        tabIcons[tab] = stack.copyWithCount(1);
        markUpdated();
    }

    public ResourceHandler<ItemResource> getAutomationHandler() {
        return automationHandler;
    }

    private void markUpdated() {
        setChanged();
        // Before the chest is in a level only setChanged runs; once placed, sending the unchanged
        // state with UPDATE_CLIENTS makes the level resend the block entity's update packet.
        if (level != null) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
        }
    }

    @Override
    public Component getDisplayName() {
        return Component.literal(DEFAULT_NAME);
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        return new TabulatedChestMenu(containerId, playerInventory, this);
    }

    @Override
    protected void saveAdditional(CompoundTag tag) {
        super.saveAdditional(tag);
        // Writes all 1755 slots, locked tabs included, so taking chests out of the upgrade slot
        // leaves those items in storage.
        ContainerHelper.saveAllItems(tag, storage.getItems());
        writeTabs(tag);
    }

    @Override
    protected void loadAdditional(CompoundTag tag) {
        super.loadAdditional(tag);
        ContainerHelper.loadAllItems(tag, storage.getItems());
        readTabs(tag);
    }

    /** Names, icons and the upgrade slot; the menu syncs the storage. */
    @Override
    public CompoundTag getUpdateTag() {
        CompoundTag tag = new CompoundTag();
        writeTabs(tag);
        return tag;
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // create(this) builds the packet from getUpdateTag, so it carries names, icons and the
        // upgrade stack.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    private void writeTabs(CompoundTag tag) {
        CompoundTag names = new CompoundTag();
        CompoundTag icons = new CompoundTag();
        // Keys are tab numbers as strings, such as "3"; unnamed tabs and empty icons are left out,
        // and readTabs reads a missing key as the default.
        for (int tab = 0; tab < MAX_TABS; tab++) {
            if (tabNames[tab] != null) {
                names.putString(String.valueOf(tab), tabNames[tab]);
            }
            if (!tabIcons[tab].isEmpty()) {
                icons.put(String.valueOf(tab), tabIcons[tab].saveOptional());
            }
        }
        tag.put("TabNames", names);
        tag.put("TabIcons", icons);
        tag.put("Upgrade", upgrade.getItem(0).saveOptional());
    }

    private void readTabs(CompoundTag tag) {
        CompoundTag names = tag.getCompoundOrEmpty("TabNames");
        CompoundTag icons = tag.getCompoundOrEmpty("TabIcons");
        for (int tab = 0; tab < MAX_TABS; tab++) {
            tabNames[tab] = names.getString(String.valueOf(tab)).orElse(null);
            tabIcons[tab] = ItemStack.parseOptional(icons.getCompoundOrEmpty(String.valueOf(tab)));
        }
        // Set on the list itself, so that loading sends no block update.
        upgrade.getItems().set(0, ItemStack.parseOptional(tag.getCompoundOrEmpty("Upgrade")));
    }
}
