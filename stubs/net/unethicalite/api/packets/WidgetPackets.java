/* Stand-in for the host's widget clicks: they go to the client's action log, and a prayer's widget toggles it. */
package net.unethicalite.api.packets;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public class WidgetPackets
{
	/** Clicks the widget's first option; for a prayer's widget that toggles the prayer. Does nothing for null. */
	public static void widgetFirstOption(Widget widget)
	{
		if (widget == null)
		{
			return;
		}
		Client client = Static.getClient();
		for (Prayer prayer : Prayer.values())
		{
			if (prayer.getWidgetInfo().getId() == widget.getId())
			{
				client.act("widgetFirstOption " + prayer);
				if (!client.prayers.remove(prayer))
				{
					client.prayers.add(prayer);
				}
				return;
			}
		}
		client.act("widgetFirstOption widget " + widget.getId());
	}
}
