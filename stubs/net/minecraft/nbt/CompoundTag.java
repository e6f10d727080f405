// Stand-in for Minecraft's saved-data tree.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
	private final Map<String, Object> values = new LinkedHashMap<>();
	public void putString(String key, String value) { values.put(key, value); }
	public void putInt(String key, int value) { values.put(key, value); }
	public void put(String key, CompoundTag child) { values.put(key, child); }
	public Optional<String> getString(String key) { return values.get(key) instanceof String s ? Optional.of(s) : Optional.empty(); }
	/**
	 * Only int values match here; Minecraft's getInt also reads other numeric tags.
	 */
	public Optional<Integer> getInt(String key) { return values.get(key) instanceof Integer i ? Optional.of(i) : Optional.empty(); }
	public CompoundTag getCompoundOrEmpty(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
	public Set<String> keySet() { return values.keySet(); }
}
