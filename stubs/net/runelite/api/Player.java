/* Stand-in for the game's player: plain state that the example and the tests set. */
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Player extends Actor
{
	public boolean moving;

	public Player(String name, WorldPoint location)
	{
		this.name = name;
		this.location = location;
	}

	public LocalPoint getLocalLocation()
	{
		return LocalPoint.fromWorld(Static.getClient(), location);
	}

	public boolean isMoving()
	{
		return moving;
	}

	public boolean isIdle()
	{
		return !moving && animation == -1;
	}
}
