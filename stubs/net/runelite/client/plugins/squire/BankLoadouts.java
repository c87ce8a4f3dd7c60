/* Stand-in for the host's bank loadout helper: withdraws a loadout's missing items from the client's bank. */
package net.runelite.client.plugins.squire;

import java.util.Map;
import net.runelite.api.Client;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.items.Bank;
import net.unethicalite.client.Static;

public class BankLoadouts
{
	/**
	 * With the bank open, withdraws each missing item (Bank.withdraw), up to retries rounds, stopping early when a
	 * round moves nothing. Returns whether the loadout is then complete; false when the bank is closed.
	 */
	public static boolean withdrawWithRetries(BankLoadout loadout, int retries)
	{
		Client client = Static.getClient();
		if (!client.bankOpen)
		{
			return false;
		}
		for (int round = 0; round < Math.max(1, retries); round++)
		{
			Map<Integer, Integer> missing = loadout.getMissing();
			if (missing.isEmpty())
			{
				return true;
			}
			int before = client.inventory.size();
			for (Map.Entry<Integer, Integer> entry : missing.entrySet())
			{
				Bank.withdraw(entry.getKey(), entry.getValue(), Bank.WithdrawMode.ITEM);
			}
			if (client.inventory.size() == before)
			{
				break;
			}
		}
		return !loadout.needsToBank();
	}
}
