/* Stand-in for the host's overlay: something drawn on the game canvas each frame. */
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

public abstract class Overlay
{
	private OverlayPosition position;
	private OverlayLayer layer;
	private OverlayPriority priority;

	/** Draws the overlay; returns the size it took, or null. */
	public abstract Dimension render(Graphics2D graphics);

	public void setPosition(OverlayPosition position)
	{
		this.position = position;
	}

	public void setLayer(OverlayLayer layer)
	{
		this.layer = layer;
	}

	public void setPriority(OverlayPriority priority)
	{
		this.priority = priority;
	}
}
