// Stand-in for NeoForge's transaction; nothing is rolled back.
package net.neoforged.neoforge.transfer.transaction;

public class Transaction implements AutoCloseable {
	public static Transaction open(Transaction parent) { return new Transaction(); }
	public void commit() {}
	public void close() {}
}
