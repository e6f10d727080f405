// Stand-in for Minecraft's registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
	private final Map<Identifier, T> byId = new LinkedHashMap<>();
	private final Map<T, Identifier> ids = new IdentityHashMap<>();
	/**
	 * A repeated id overwrites the old entry here, while Minecraft's registry throws.
	 */
	public void register(Identifier id, T value) { byId.put(id, value); ids.put(value, id); }
	public T getValue(Identifier id) { return byId.get(id); }
	public Identifier getKey(T value) { return ids.get(value); }
}
