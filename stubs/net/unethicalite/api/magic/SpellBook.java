/* Stand-in for the host's spell book: the one spell the plug-in casts. */
package net.unethicalite.api.magic;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class SpellBook
{
	public enum Lunar
	{
		CURE_ME;

		/** Casts the spell; Cure Me clears venom and poison at once. */
		public void cast()
		{
			Client client = Static.getClient();
			client.act("cast " + name());
			// Clears at once, unlike the game.
			client.venomed = false;
			client.poisoned = false;
		}
	}
}
