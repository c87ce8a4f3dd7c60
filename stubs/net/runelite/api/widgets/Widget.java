/* Stand-in for an interface widget: plain state, and its interactions go to the client's action log. */
package net.runelite.api.widgets;

import java.util.Arrays;
import net.unethicalite.client.Static;

public class Widget
{
	public final int id;
	public String text = "";
	public boolean visible = true;

	public Widget(int id)
	{
		this.id = id;
	}

	public int getId()
	{
		return id;
	}

	public String getText()
	{
		return text;
	}

	public void interact(String... actions)
	{
		Static.getClient().act("widget " + id + " -> " + Arrays.toString(actions));
	}
}
