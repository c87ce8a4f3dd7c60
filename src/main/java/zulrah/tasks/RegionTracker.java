/*
 * Gives the player's current region ID, checks it against the loaded map regions, and finds the
 * instance copy of a region point that is nearest the player. Results are built from a small 0/1
 * constants table compared with zero, and a static block at the end fills that table.
 */
package zulrah.tasks;

import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

@Singleton
public class RegionTracker
{
	@Inject
	private Client client;
	
	public int getRegionId()
	{
		WorldPoint worldPoint = client.getLocalPlayer().getWorldLocation();
		LocalPoint localPoint = client.getLocalPlayer().getLocalLocation();
		
		// Inside an instance, the local point is mapped back to its template world location, so
		// the region ID is the source region rather than the instance's own coordinates.
		return client.isInInstancedRegion() ? WorldPoint.fromLocalInstance(client, localPoint).getRegionID() : worldPoint.getRegionID();
	}
	
	private static void initConstants()
	{
		constants = new int[2];
		constants[0] = 0;
		constants[1] = 1;
	}
	
	public boolean hasMapRegion(int regionId)
	{
		for ( int mapRegion : client.getMapRegions() )
		{
			if ( equals(mapRegion, regionId) )
			{
				// Returns true at the first matching loaded region. If no region matches, the
				// method falls through and returns false.
				return constants[1] != 0;
			}
		}
		
		return constants[0] != 0;
	}
	
	private static boolean equals(int a, int b)
	{
		return a == b;
	}
	
	public boolean isInRegion(int regionId)
	{
		return equals(getRegionId(), regionId) ? constants[1] != 0 : constants[0] != 0;
	}
	
	public WorldPoint findNearestWorldPoint(RegionPoint regionPoint)
	{
		Client client = Static.getClient();
		// An instance can contain several copies of one world point. This keeps only the copies on
		// the client's current plane, picks the one closest to the local player, and returns null
		// if none remain.
		return WorldPoint.toLocalInstance(client, regionPoint.toWorld())
			.stream()
			.filter(wp -> equals(wp.getPlane(), client.getPlane()) ? constants[1] != 0 : constants[0] != 0)
			.min(Comparator.comparingInt(wp -> wp.distanceTo(Players.getLocal()))).orElse(null);
	}
	
	//region Constants variables
	
	private static int[] constants;
	
	static
	{
		initConstants();
	}
	
	//endregion
}
