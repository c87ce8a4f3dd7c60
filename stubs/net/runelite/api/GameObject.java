/* Stand-in for a game object that covers an area of tiles. */
package net.runelite.api;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

public class GameObject extends TileObject
{
	public int width = 1;
	public int height = 1;

	public GameObject(int id, String name, WorldPoint location)
	{
		super(id, name, location);
	}

	public WorldArea getWorldArea()
	{
		return new WorldArea(location, width, height);
	}
}
