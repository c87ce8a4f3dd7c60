/* Stand-in for the game's widget ids: the prayer buttons that the plug-in clicks. */
package net.runelite.api.widgets;

public enum WidgetInfo
{
	PRAYER_PROTECT_ITEM(541, 14),
	PRAYER_PROTECT_FROM_MAGIC(541, 21),
	PRAYER_PROTECT_FROM_MISSILES(541, 22),
	PRAYER_PROTECT_FROM_MELEE(541, 23),
	PRAYER_EAGLE_EYE(541, 26),
	PRAYER_MYSTIC_MIGHT(541, 27),
	PRAYER_RIGOUR(541, 32),
	PRAYER_AUGURY(541, 34);

	private final int groupId;
	private final int childId;

	WidgetInfo(int groupId, int childId)
	{
		this.groupId = groupId;
		this.childId = childId;
	}

	public int getId()
	{
		return groupId << 16 | childId;
	}
}
