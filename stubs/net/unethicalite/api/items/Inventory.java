/* Stand-in for the host's inventory queries, answered from the client's state. One Item is one unit. */
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

/**
 * Runs each query as a stream over the client's inventory list; id lookups become a predicate
 * matching any given id.
 */
public class Inventory
{
	public static Item getFirst(int... ids)
	{
		return getFirst(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
	}

	public static Item getFirst(Predicate<Item> filter)
	{
		return Static.getClient().inventory.stream().filter(filter).findFirst().orElse(null);
	}

	public static boolean contains(int... ids)
	{
		return getFirst(ids) != null;
	}

	public static boolean contains(Predicate<Item> filter)
	{
		return getFirst(filter) != null;
	}

	public static int getCount(Predicate<Item> filter)
	{
		return (int) Static.getClient().inventory.stream().filter(filter).count();
	}

	public static List<Item> getAll(Predicate<Item> filter)
	{
		return Static.getClient().inventory.stream().filter(filter).collect(Collectors.toList());
	}

	/** Whether all 28 slots are taken. */
	public static boolean isFull()
	{
		return Static.getClient().inventory.size() >= 28;
	}
}
