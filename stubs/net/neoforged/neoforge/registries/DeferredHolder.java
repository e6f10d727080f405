// Stand-in for NeoForge's deferred holder.
package net.neoforged.neoforge.registries;

import java.util.function.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	final Identifier id;
	T value;
	DeferredHolder(Identifier id) { this.id = id; }
	public T get() {
		if (value == null) throw new IllegalStateException("Registry entry not present: " + id);
		return value;
	}
}
