// Stand-in for FML's mod container.
package net.neoforged.fml;

public class ModContainer {}
