/* Stand-in for the host's world list and world hopping, on the client's state. */
package net.unethicalite.api.game;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.Client;
import net.runelite.api.World;
import net.unethicalite.api.commons.Rand;
import net.unethicalite.client.Static;

public class Worlds
{
	public static boolean isHopperOpen()
	{
		return Static.getClient().hopperOpen;
	}

	public static World getCurrentWorld()
	{
		return Static.getClient().currentWorld;
	}

	/** A random world of the client's list that matches, or null when none does. */
	public static World getRandom(Predicate<World> filter)
	{
		List<World> matching = Static.getClient().worlds.stream().filter(filter).collect(Collectors.toList());
		return matching.isEmpty() ? null : matching.get(Rand.nextInt(0, matching.size()));
	}

	/** Hops to the world at once; does nothing for null. */
	public static void hopTo(World world)
	{
		if (world == null)
		{
			return;
		}
		Client client = Static.getClient();
		client.act("hopTo " + world);
		// Switches at once, unlike the game, where a hop takes seconds.
		client.currentWorld = world;
	}
}
