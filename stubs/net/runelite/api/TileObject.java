/* Stand-in for a game object on a tile: plain state, and its interactions go to the client's action log. */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileObject
{
	public int id;
	public String name;
	public WorldPoint location;

	public TileObject(int id, String name, WorldPoint location)
	{
		this.id = id;
		this.name = name;
		this.location = location;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public void interact(String action)
	{
		Static.getClient().act(name + " -> " + action);
	}
}
