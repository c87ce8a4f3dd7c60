/* Stand-in for the host's queries of items on the ground, answered from the client's state. */
package net.unethicalite.api.entities;

import java.util.ArrayList;
import java.util.List;
import net.runelite.api.TileItem;
import net.unethicalite.client.Static;

public class TileItems
{
	public static List<TileItem> getAll()
	{
		return new ArrayList<>(Static.getClient().tileItems);
	}
}
