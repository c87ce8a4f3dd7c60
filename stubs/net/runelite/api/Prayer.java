/* Stand-in for the game's prayers: those the plug-in names, each with the widget that toggles it. */
package net.runelite.api;

import net.runelite.api.widgets.WidgetInfo;

public enum Prayer
{
	PROTECT_ITEM(WidgetInfo.PRAYER_PROTECT_ITEM),
	PROTECT_FROM_MAGIC(WidgetInfo.PRAYER_PROTECT_FROM_MAGIC),
	PROTECT_FROM_MISSILES(WidgetInfo.PRAYER_PROTECT_FROM_MISSILES),
	PROTECT_FROM_MELEE(WidgetInfo.PRAYER_PROTECT_FROM_MELEE),
	EAGLE_EYE(WidgetInfo.PRAYER_EAGLE_EYE),
	MYSTIC_MIGHT(WidgetInfo.PRAYER_MYSTIC_MIGHT),
	RIGOUR(WidgetInfo.PRAYER_RIGOUR),
	AUGURY(WidgetInfo.PRAYER_AUGURY);

	private final WidgetInfo widgetInfo;

	Prayer(WidgetInfo widgetInfo)
	{
		this.widgetInfo = widgetInfo;
	}

	public WidgetInfo getWidgetInfo()
	{
		return widgetInfo;
	}
}
