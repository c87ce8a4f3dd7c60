/* Stand-in for a tile of the game world, compared by value. */
package net.runelite.api.coords;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;
import net.runelite.api.Client;
import net.runelite.api.Player;

public final class WorldPoint
{
	private final int x;
	private final int y;
	private final int plane;

	public WorldPoint(int x, int y, int plane)
	{
		this.x = x;
		this.y = y;
		this.plane = plane;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public int getPlane()
	{
		return plane;
	}

	public int getRegionID()
	{
		return (x >> 6) << 8 | y >> 6;
	}

	public WorldPoint dx(int dx)
	{
		return new WorldPoint(x + dx, y, plane);
	}

	public WorldPoint dy(int dy)
	{
		return new WorldPoint(x, y + dy, plane);
	}

	public int distanceTo(WorldPoint other)
	{
		return other.plane != plane ? Integer.MAX_VALUE : distanceTo2D(other);
	}

	public int distanceTo(Player player)
	{
		return distanceTo(player.getWorldLocation());
	}

	public int distanceTo2D(WorldPoint other)
	{
		return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
	}

	/** The real-map tile that a tile of the loaded instance copies. */
	public static WorldPoint fromLocalInstance(Client client, LocalPoint local)
	{
		// Shifts by one fixed offset, where RuneLite instead reads the instance template chunk and
		// its rotation.
		WorldPoint point = new WorldPoint(client.baseX + local.getSceneX(), client.baseY + local.getSceneY(), client.plane);
		return client.instanced ? point.dx(-client.instanceOffsetX).dy(-client.instanceOffsetY) : point;
	}

	/** The tiles of the loaded instance that copy a real-map tile. */
	public static Collection<WorldPoint> toLocalInstance(Client client, WorldPoint world)
	{
		// Gives exactly one tile, where RuneLite's can give several.
		return Collections.singletonList(client.instanced ? world.dx(client.instanceOffsetX).dy(client.instanceOffsetY) : world);
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof WorldPoint))
		{
			return false;
		}
		WorldPoint other = (WorldPoint) o;
		return x == other.x && y == other.y && plane == other.plane;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(x, y, plane);
	}

	@Override
	public String toString()
	{
		// RuneLite's Lombok toString gives "WorldPoint(x=.., y=.., plane=..)".
		return "(" + x + ", " + y + ", " + plane + ")";
	}
}
