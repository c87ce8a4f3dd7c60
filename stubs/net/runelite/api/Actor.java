/* Stand-in for the game's actor: plain state that the example and the tests set. */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Actor
{
	public String name;
	public WorldPoint location;
	public int animation = -1;
	public int orientation;
	public Actor interacting;

	public String getName()
	{
		return name;
	}

	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public int getAnimation()
	{
		return animation;
	}

	public int getOrientation()
	{
		return orientation;
	}

	public Actor getInteracting()
	{
		return interacting;
	}
}
