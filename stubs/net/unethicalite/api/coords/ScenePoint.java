/* Stand-in for the host's point of the loaded scene, in tiles from the scene's south-west corner. */
package net.unethicalite.api.coords;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class ScenePoint
{
	private final int x;
	private final int y;

	private ScenePoint(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public static ScenePoint fromWorld(WorldPoint world)
	{
		Client client = Static.getClient();
		return new ScenePoint(world.getX() - client.baseX, world.getY() - client.baseY);
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}
}
