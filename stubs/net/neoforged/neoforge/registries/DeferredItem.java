// Stand-in for NeoForge's deferred item.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> {
	DeferredItem(Identifier id) { super(id); }
}
