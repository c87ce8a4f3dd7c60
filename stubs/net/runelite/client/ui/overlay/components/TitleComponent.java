/* Stand-in for the host's panel title: a coloured text. */
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class TitleComponent implements LayoutableRenderableEntity
{
	private final Color color;
	private final String text;
}
