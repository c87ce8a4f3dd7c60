/*
 * Stand-in for the host's panel: draws its title and lines as plain text, top-down inside its border, and keeps the
 * text it last drew.
 */
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PanelComponent implements LayoutableRenderableEntity
{
	private final List<LayoutableRenderableEntity> children = new ArrayList<>();
	private List<String> lines = Collections.emptyList();
	/** Insets: x = left, y = top, width = right, height = bottom. */
	private Rectangle border = new Rectangle(4, 4, 4, 4);
	private Dimension preferredSize = new Dimension(0, 0);

	public void setBorder(Rectangle border)
	{
		this.border = border;
	}

	public void setPreferredSize(Dimension preferredSize)
	{
		this.preferredSize = preferredSize;
	}

	public List<LayoutableRenderableEntity> getChildren()
	{
		return children;
	}

	/** The text of each line the last render drew, title included, top-down. */
	public List<String> getLines()
	{
		return lines;
	}

	public Dimension render(Graphics2D graphics)
	{
		FontMetrics metrics = graphics.getFontMetrics();
		List<String> drawn = new ArrayList<>();
		int y = border.y;
		int width = 0;
		for (LayoutableRenderableEntity child : children)
		{
			String text;
			Color color = Color.WHITE;
			if (child instanceof TitleComponent)
			{
				TitleComponent title = (TitleComponent) child;
				text = String.valueOf(title.getText());
				if (title.getColor() != null)
				{
					color = title.getColor();
				}
			}
			else if (child instanceof LineComponent)
			{
				LineComponent line = (LineComponent) child;
				text = line.getLeft() + ": " + line.getRight();
			}
			else
			{
				continue;
			}
			graphics.setColor(color);
			graphics.drawString(text, border.x, y + metrics.getAscent());
			y += metrics.getHeight();
			width = Math.max(width, metrics.stringWidth(text));
			drawn.add(text);
		}
		lines = Collections.unmodifiableList(drawn);
		return new Dimension(
			Math.max(preferredSize.width, border.x + width + border.width),
			Math.max(preferredSize.height, y + border.height));
	}
}
