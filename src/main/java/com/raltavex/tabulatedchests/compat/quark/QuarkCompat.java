package com.raltavex.tabulatedchests.compat.quark;

import com.raltavex.tabulatedchests.TabulatedChests;

import java.lang.reflect.Method;

import net.neoforged.fml.ModList;

/**
 * Soft-dependency bridge to Quark. Quark is only reached through reflection,
 * so this works whether or not Quark is installed; if the lookup fails once,
 * it is not tried again.
 */
public final class QuarkCompat {
	public static final String QUARK_ID = "quark";

	/**
	 * Null until the first call, then caches whether Quark is loaded.
	 */
	private static Boolean loaded;
	private static boolean lookupFailed;
	private static Object searchModule;
	private static Method searchBarShown;

	private QuarkCompat() {}

	public static boolean isQuarkLoaded() {
		if (loaded == null) {
			loaded = ModList.get().isLoaded(QUARK_ID);
		}
		return loaded;
	}

	/** @return true when Quark's chest search bar is currently shown. */
	public static boolean isSearchBarShown() {
		if (!isQuarkLoaded() || lookupFailed) return false;
		try {
			// The reflective lookup runs only once; later calls reuse the cached module and
			// method.
			if (searchBarShown == null) {
				Class<?> quarkClass = Class.forName("org.violetmoon.quark.base.Quark");
				Object zeta = quarkClass.getField("ZETA").get(null);
				Object modules = zeta.getClass().getField("modules").get(zeta);
				Class<?> moduleClass = Class.forName(
						"org.violetmoon.quark.content.client.module.ChestSearchingModule");
				Object module = modules.getClass()
						.getMethod("get", Class.class)
						.invoke(modules, moduleClass);
				// A missing module disables further lookups without logging.
				if (module == null) {
					lookupFailed = true;
					return false;
				}
				searchModule = module;
				searchBarShown = moduleClass.getMethod("searchBarShown");
			}
			return (boolean) searchBarShown.invoke(searchModule);
		} catch (Throwable t) {
			lookupFailed = true;
			TabulatedChests.LOGGER.warn(
					"Could not query Quark's chest search state; tab renaming will ignore it", t);
			return false;
		}
	}
}
