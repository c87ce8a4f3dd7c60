/* Stand-in for an item lying on the ground; its interactions go to the client's action log. */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileItem
{
	public int id;
	public String name;
	public WorldPoint location;

	public TileItem(int id, String name, WorldPoint location)
	{
		this.id = id;
		this.name = name;
		this.location = location;
	}

	public void interact(String action)
	{
		Static.getClient().act(name + " -> " + action);
	}
}
