/* Stand-in for the host's widget queries, answered from the client's widgets (keyed by group << 16 | child). */
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.client.Static;

public class Widgets
{
	public static boolean isVisible(Widget widget)
	{
		return widget != null && widget.visible;
	}

	public static Widget get(int group, int child)
	{
		return Static.getClient().widgets.get(group << 16 | child);
	}

	public static Widget get(WidgetInfo info)
	{
		return Static.getClient().widgets.get(info.getId());
	}
}
