/* Stand-in for the host's keyboard; key presses go to the client's action log. */
package net.unethicalite.api.input;

import net.unethicalite.client.Static;

public class Keyboard
{
	public static void type(char key)
	{
		Static.getClient().act("type " + key);
	}
}
