/* Stand-in for the host's varbit queries, answered from the client's state. */
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Vars
{
	/** The varbit's value; 0 when the client holds none. */
	public static int getBit(int id)
	{
		return Static.getClient().varbits.getOrDefault(id, 0);
	}
}
