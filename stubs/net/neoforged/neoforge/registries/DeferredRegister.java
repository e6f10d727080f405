// Stand-in for NeoForge's deferred register: entries are made when the mod bus posts RegisterEvent for the registry.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
	private final Registry<T> registry;
	private final String namespace;
	private final List<Runnable> entries = new ArrayList<>();
	DeferredRegister(Registry<T> registry, String namespace) { this.registry = registry; this.namespace = namespace; }
	public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) { return new DeferredRegister<>(registry, namespace); }
	public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }
	public static Items createItems(String namespace) { return new Items(namespace); }
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) { return add(new DeferredHolder<>(id(name)), supplier); }
	Identifier id(String name) { return Identifier.fromNamespaceAndPath(namespace, name); }
	<I extends T, H extends DeferredHolder<T, I>> H add(H holder, Supplier<? extends I> supplier) {
		entries.add(() -> registry.register(holder.id, holder.value = supplier.get()));
		return holder;
	}
	public void register(IEventBus bus) {
		// A second call adds another listener, so entries run again; NeoForge throws when attached
		// to a second bus.
		bus.addListener(RegisterEvent.class, event -> { if (event.registry == registry) entries.forEach(Runnable::run); });
	}
	public static class RegisterEvent extends Event {
		private final Registry<?> registry;
		public RegisterEvent(Registry<?> registry) { this.registry = registry; }
	}
	public static class Blocks extends DeferredRegister<Block> {
		Blocks(String namespace) { super(Registries.BLOCK, namespace); }
		public <B extends Block> DeferredBlock<B> registerBlock(String name, Function<Block.Properties, ? extends B> factory, UnaryOperator<Block.Properties> properties) {
			return add(new DeferredBlock<B>(id(name)), () -> factory.apply(properties.apply(Block.Properties.of())));
		}
	}
	public static class Items extends DeferredRegister<Item> {
		Items(String namespace) { super(Registries.ITEM, namespace); }
		public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory, UnaryOperator<Item.Properties> properties) {
			return add(new DeferredItem<I>(id(name)), () -> factory.apply(properties.apply(new Item.Properties())));
		}
	}
}
