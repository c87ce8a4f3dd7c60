/* Stand-in for the host's overlay drawing helpers. */
package net.runelite.client.ui.overlay;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

public class OverlayUtil
{
	/** Fills the shape with the colour at low alpha, then outlines it in the colour. */
	public static void renderPolygon(Graphics2D graphics, Shape shape, Color color)
	{
		graphics.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), 50));
		graphics.fill(shape);
		graphics.setColor(color);
		graphics.setStroke(new BasicStroke(2));
		graphics.draw(shape);
	}
}
