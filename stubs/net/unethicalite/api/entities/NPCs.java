/* Stand-in for the host's NPC queries, answered from the client's state. */
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.function.Predicate;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.unethicalite.client.Static;

public class NPCs
{
	/** The NPC with one of these names nearest to the local player, or null. */
	public static NPC getNearest(String... names)
	{
		return nearest(npc -> Arrays.asList(names).contains(npc.getName()));
	}

	/** The NPC with one of these ids nearest to the local player, or null. */
	public static NPC getNearest(int... ids)
	{
		return nearest(npc -> Arrays.stream(ids).anyMatch(id -> id == npc.getId()));
	}

	private static NPC nearest(Predicate<NPC> filter)
	{
		Player local = Players.getLocal();
		return Static.getClient().npcs.stream()
			.filter(filter)
			.min(Comparator.comparingInt(npc -> local == null ? 0 : local.getWorldLocation().distanceTo(npc.getWorldLocation())))
			.orElse(null);
	}
}
