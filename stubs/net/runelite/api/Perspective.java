/* Stand-in for the host's scene-to-canvas projection: a plain top-down view, 16 px a tile, north at the top. */
package net.runelite.api;

import java.awt.Polygon;
import net.runelite.api.coords.LocalPoint;

public class Perspective
{
	private static final int TILE_PX = 16;
	private static final int SCENE_TOP = 103;

	public static Polygon getCanvasTilePoly(Client client, LocalPoint point)
	{
		int left = point.getSceneX() * TILE_PX;
		int top = (SCENE_TOP - point.getSceneY()) * TILE_PX;
		return new Polygon(
			new int[]{left, left + TILE_PX, left + TILE_PX, left},
			new int[]{top, top, top + TILE_PX, top + TILE_PX},
			4);
	}
}
