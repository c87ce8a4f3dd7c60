/* Stand-in for the host's queries of objects on tiles, answered from the client's state. */
package net.unethicalite.api.entities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class TileObjects
{
	/** The object with one of these ids nearest to the local player, or null. */
	public static TileObject getNearest(int... ids)
	{
		return getNearest(object -> Arrays.stream(ids).anyMatch(id -> id == object.getId()));
	}

	/** The matching object nearest to the local player, or null. */
	public static TileObject getNearest(Predicate<TileObject> filter)
	{
		Player local = Players.getLocal();
		return Static.getClient().tileObjects.stream()
			.filter(filter)
			.min(Comparator.comparingInt(object -> local == null ? 0 : local.getWorldLocation().distanceTo(object.getWorldLocation())))
			.orElse(null);
	}

	public static List<TileObject> getAll()
	{
		return new ArrayList<>(Static.getClient().tileObjects);
	}
}
