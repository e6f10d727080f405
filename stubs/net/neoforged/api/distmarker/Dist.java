// Stand-in for FML's sides.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
