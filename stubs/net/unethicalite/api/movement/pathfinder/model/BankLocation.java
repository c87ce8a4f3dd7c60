/* Stand-in for the host's bank locations: the client's list holds them. */
package net.unethicalite.api.movement.pathfinder.model;

import java.util.Comparator;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldArea;
import net.unethicalite.client.Static;

public class BankLocation
{
	private final WorldArea area;

	public BankLocation(WorldArea area)
	{
		this.area = area;
	}

	/** The client's bank location whose area's centre lies nearest to the local player, or null when there is none. */
	public static BankLocation getNearest()
	{
		Player local = Static.getClient().localPlayer;
		return Static.getClient().bankLocations.stream()
			.min(Comparator.comparingInt(bank -> local == null ? 0 : local.getWorldLocation().distanceTo(bank.area.getCenter())))
			.orElse(null);
	}

	public WorldArea getArea()
	{
		return area;
	}
}
