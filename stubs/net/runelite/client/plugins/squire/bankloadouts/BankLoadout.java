/* Stand-in for the host's bank loadout: the items (id to amount) a trip needs, checked against the client's state. */
package net.runelite.client.plugins.squire.bankloadouts;

import java.util.LinkedHashMap;
import java.util.Map;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class BankLoadout
{
	private final Map<Integer, Integer> itemIdToAmount;

	public BankLoadout(Map<Integer, Integer> itemIdToAmount)
	{
		this.itemIdToAmount = new LinkedHashMap<>(itemIdToAmount);
	}

	/** Whether the inventory and worn equipment together lack any of the items. */
	public boolean needsToBank()
	{
		return !getMissing().isEmpty();
	}

	/** Id to how many more are needed, for each item the inventory and worn equipment (one Item a unit) lack. */
	public Map<Integer, Integer> getMissing()
	{
		Client client = Static.getClient();
		Map<Integer, Integer> missing = new LinkedHashMap<>();
		for (Map.Entry<Integer, Integer> entry : itemIdToAmount.entrySet())
		{
			int id = entry.getKey();
			long held = client.inventory.stream().filter(item -> item.getId() == id).count()
				+ client.equipment.values().stream().filter(item -> item != null && item.getId() == id).count();
			if (held < entry.getValue())
			{
				missing.put(id, (int) (entry.getValue() - held));
			}
		}
		return missing;
	}
}
