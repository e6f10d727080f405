// Stand-in for NeoForge's resource handler; changes apply at once, whether or not a transaction commits.
package net.neoforged.neoforge.transfer;

import net.neoforged.neoforge.transfer.transaction.Transaction;

public interface ResourceHandler<T> {
	int insert(T resource, int amount, Transaction transaction);
	int extract(T resource, int amount, Transaction transaction);
}
