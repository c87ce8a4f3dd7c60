/* Stand-in for a rectangle of world tiles. */
package net.runelite.api.coords;

public class WorldArea
{
	private final WorldPoint southWest;
	private final int width;
	private final int height;

	public WorldArea(WorldPoint southWest, int width, int height)
	{
		this.southWest = southWest;
		this.width = width;
		this.height = height;
	}

	public boolean contains2D(WorldPoint point)
	{
		int dx = point.getX() - southWest.getX();
		int dy = point.getY() - southWest.getY();
		return dx >= 0 && dy >= 0 && dx < width && dy < height;
	}

	/** The tile in the middle of the area. */
	public WorldPoint getCenter()
	{
		return southWest.dx(width / 2).dy(height / 2);
	}

	@Override
	public String toString()
	{
		return "area " + southWest + " " + width + "x" + height;
	}
}
