// Stand-in for Quark's chest search module (the caller sets whether its bar is open).
package org.violetmoon.quark.content.client.module;

public class ChestSearchingModule {
	public static boolean searchBarOpen;
	public boolean searchBarShown() { return searchBarOpen; }
}
