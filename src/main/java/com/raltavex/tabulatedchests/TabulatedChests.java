package com.raltavex.tabulatedchests;

import com.mojang.logging.LogUtils;
import com.raltavex.tabulatedchests.block.TabulatedChestBlock;
import com.raltavex.tabulatedchests.block.TabulatedChestBlockEntity;
import com.raltavex.tabulatedchests.menu.TabulatedChestMenu;
import com.raltavex.tabulatedchests.network.ChangeTabPayload;
import com.raltavex.tabulatedchests.network.RenameTabPayload;
import com.raltavex.tabulatedchests.network.TabIconPayload;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

/**
 * The entry point and registration hub for the Tabulated Chests mod.
 * <p>
 * This class manages the setup of deferred registries for all game components,
 * including blocks, items, block entities, and menu types. It also handles 
 * networking payload registration and capability registration for automation 
 * compatibility.
 */
@Mod(TabulatedChests.MODID)
@EventBusSubscriber(modid = TabulatedChests.MODID)
public class TabulatedChests {
    /**
     * The unique identifier for the mod, used for registries and resource locations.
     */
    public static final String MODID = "tabulatedchests";

    /**
     * Logger for debugging and error reporting specific to this mod.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    // REGISTRIES
    /** Registry for custom blocks (e.g., the Tabulated Chest). */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    
    /** Registry for custom items (e.g., the Block Item for the Tabulated Chest). */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    
    /** Registry for creative tabs to categorize mod items in the inventory screen. */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);
    
    /** Registry for block entities that handle state and inventory logic. */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MODID);
    
    /** Registry for menu types used to synchronize container interfaces between client and server. */
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, MODID);

    // BLOCKS
    /** The primary block of the mod: the Tabulated Chest. */
    public static final DeferredBlock<TabulatedChestBlock> TABULATED_CHEST = BLOCKS.registerBlock(
        "tabulated_chest", 
        TabulatedChestBlock::new, 
        props -> props.strength(2.5F).sound(SoundType.WOOD).noOcclusion()
    );

    // ITEMS
    /**
     * The item representation of the Tabulated Chest, using the custom
     * {@link TabulatedChestBlockItem}.
     */
    public static final DeferredItem<TabulatedChestBlockItem> TABULATED_CHEST_ITEM = ITEMS.registerItem(
        "tabulated_chest", 
        props -> new TabulatedChestBlockItem(TABULATED_CHEST.get(), props), 
        props -> props.useBlockDescriptionPrefix()
    );

    // BLOCK ENTITIES
    /**
     * Reference to the {@link BlockEntityType} for the Tabulated Chest.
     * This type is required for blocks to have associated internal data and logic.
     */
    public static final Supplier<BlockEntityType<TabulatedChestBlockEntity>> TABULATED_CHEST_BE = 
        BLOCK_ENTITIES.register("tabulated_chest", 
            () -> new BlockEntityType<>(TabulatedChestBlockEntity::new, TABULATED_CHEST.get()));

    // MENUS
    /**
     * Registry for the TabulatedChestMenu.
     * Uses {@link IMenuTypeExtension#create} to allow the menu to receive extra 
     * data from the server during client-side initialization.
     */
    public static final Supplier<MenuType<TabulatedChestMenu>> TABULATED_CHEST_MENU = 
        MENUS.register("tabulated_chest", 
            () -> IMenuTypeExtension.create(TabulatedChestMenu::new));

    // CREATIVE TAB
    /**
     * The custom creative tab for Tabulated Chests.
     * It uses the chest item as its icon and contains the chest item.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MOD_TAB = CREATIVE_MODE_TABS.register(
        "mod_tab",
        () -> CreativeModeTab.builder()
            .title(Component.literal("Tabulated Chests"))
            .icon(() -> TABULATED_CHEST_ITEM.get().getDefaultInstance())
            .displayItems((parameters, output) -> {
                output.accept(TABULATED_CHEST_ITEM.get());
            })
            .build()
    );

    /**
     * The primary constructor for the TabulatedChests mod.
     * <p>
     * This method connects all deferred registers to the mod's event bus 
     * so they can be processed by the mod loader during startup.
     *
     * @param modEventBus The mod's specific event bus provided by the mod loader.
     * @param modContainer The container for this mod instance.
     */
    public TabulatedChests(IEventBus modEventBus, ModContainer modContainer) {
        // The item and block entity suppliers call TABULATED_CHEST.get(). That works because the
        // block registry is filled before items and block entity types, whatever order these calls
        // are in.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
        MENUS.register(modEventBus);
    }

    /**
     * Registers networking payloads and their handlers.
     */
    @SubscribeEvent 
    public static void registerPayloads(final RegisterPayloadHandlersEvent event) {
        // All three payloads are registered client-to-server only.
        final var registrar = event.registrar(MODID);
        
        registrar.playToServer(
            ChangeTabPayload.TYPE,
            ChangeTabPayload.CODEC,
            (payload, context) -> context.enqueueWork(() -> {
                TabulatedChestMenu menu = openChestMenu(context);
                // The tab index comes straight from the client. setActiveTab decides whether it is
                // accepted, and a full state broadcast is sent only when it returns true.
                if (menu != null && menu.setActiveTab(payload.tabIndex())) {
                    menu.broadcastFullState();
                }
            })
        );

        registrar.playToServer(
            RenameTabPayload.TYPE,
            RenameTabPayload.CODEC,
            (payload, context) -> context.enqueueWork(() -> {
                TabulatedChestMenu menu = openChestMenu(context);
                // Only tabs in the unlocked range are renamed. A negative or too large index from
                // the client is dropped without reply.
                if (menu != null && isUnlockedTab(menu, payload.tabIndex())) {
                    menu.blockEntity.setTabName(payload.tabIndex(), payload.name());
                }
            })
        );

        registrar.playToServer(
            TabIconPayload.TYPE,
            TabIconPayload.CODEC,
            (payload, context) -> context.enqueueWork(() -> {
                TabulatedChestMenu menu = openChestMenu(context);
                if (menu != null && isUnlockedTab(menu, payload.tabIndex())) {
                    // The icon is the stack the server itself sees on the cursor, since the
                    // payload carries only the tab index. An empty cursor leaves the icon as it
                    // is.
                    ItemStack stack = menu.getCarried();
                    if (!stack.isEmpty()) {
                        menu.blockEntity.setTabIcon(payload.tabIndex(), stack);
                    }
                }
            })
        );
    }

    private static TabulatedChestMenu openChestMenu(IPayloadContext context) {
        Player player = context.player();
        // Returns null when the player's open container is another menu or the chest menu no
        // longer passes stillValid, so every handler then ignores the payload.
        if (player.containerMenu instanceof TabulatedChestMenu menu && menu.stillValid(player)) {
            return menu;
        }
        return null;
    } 

    /**
     * Valid tabs run from 0 to getUnlockedTabs() - 1. With 3 unlocked, indices 0, 1 and 2 pass
     * while 3 and -1 fail. With none unlocked, nothing passes.
     */
    private static boolean isUnlockedTab(TabulatedChestMenu menu, int tab) {
        return tab >= 0 && tab < menu.blockEntity.getUnlockedTabs();
    }

    /**
     * Registers item handling capabilities for the mod's block entities.
     */
    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The side argument is ignored, so every face exposes the same automation handler.
        event.registerBlockEntity(
            Capabilities.Item.BLOCK, 
            TABULATED_CHEST_BE.get(), 
            (blockEntity, side) -> blockEntity.getAutomationHandler()
        );
    }
}
