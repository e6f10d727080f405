// Stand-in for Quark's main class.
package org.violetmoon.quark.base;

import java.util.*;
import org.violetmoon.quark.content.client.module.*;

public class Quark {
	public static final Zeta ZETA = new Zeta();
	public static class Zeta {
		public final Modules modules = new Modules();
	}
	public static class Modules {
		private final Map<Class<?>, Object> loaded = Map.of(ChestSearchingModule.class, new ChestSearchingModule());
		public <M> M get(Class<M> type) { return type.cast(loaded.get(type)); }
	}
}
