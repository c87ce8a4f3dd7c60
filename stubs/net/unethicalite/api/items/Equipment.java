/* Stand-in for the host's queries of worn equipment, answered from the client's state. */
package net.unethicalite.api.items;

import java.util.Arrays;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Equipment
{
	public static Item fromSlot(EquipmentInventorySlot slot)
	{
		return Static.getClient().equipment.get(slot);
	}

	public static boolean contains(int... ids)
	{
		return getFirst(ids) != null;
	}

	public static Item getFirst(int... ids)
	{
		return Static.getClient().equipment.values().stream()
			.filter(item -> item != null && Arrays.stream(ids).anyMatch(id -> id == item.getId()))
			.findFirst()
			.orElse(null);
	}
}
