/* Stand-in for the host's prayers: queries and toggles on the client's state, toggles also go to its action log. */
package net.unethicalite.api.widgets;

import java.util.ArrayList;
import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.unethicalite.client.Static;

public class Prayers
{
	public static boolean isEnabled(Prayer prayer)
	{
		return Static.getClient().prayers.contains(prayer);
	}

	public static void toggle(Prayer prayer)
	{
		Client client = Static.getClient();
		client.act("toggle " + prayer);
		if (!client.prayers.remove(prayer))
		{
			client.prayers.add(prayer);
		}
	}

	public static boolean anyActive()
	{
		return !Static.getClient().prayers.isEmpty();
	}

	/** Toggles off each active prayer. */
	public static void disableAll()
	{
		for (Prayer prayer : new ArrayList<>(Static.getClient().prayers))
		{
			toggle(prayer);
		}
	}
}
