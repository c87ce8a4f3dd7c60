/* Stand-in for a point of the loaded scene, in the client's local units of 128 a tile. */
package net.runelite.api.coords;

import net.runelite.api.Client;

public class LocalPoint
{
	private static final int SCENE_SIZE = 104;
	private final int x;
	private final int y;

	public LocalPoint(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	/** The centre of a tile, or null when the tile lies outside the loaded scene or on another plane. */
	public static LocalPoint fromWorld(Client client, WorldPoint world)
	{
		int sceneX = world.getX() - client.baseX;
		int sceneY = world.getY() - client.baseY;
		if (world.getPlane() != client.plane || sceneX < 0 || sceneY < 0 || sceneX >= SCENE_SIZE || sceneY >= SCENE_SIZE)
		{
			return null;
		}
		return new LocalPoint(sceneX * 128 + 64, sceneY * 128 + 64);
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public int getSceneX()
	{
		return x >> 7;
	}

	public int getSceneY()
	{
		return y >> 7;
	}
}
