/* Stand-in for the host's text helpers. */
package net.runelite.api.util;

import java.util.Locale;

public class Text
{
	/** An enum constant's name as words, each capitalised: JAD_RANGE_FIRST gives "Jad Range First". */
	public static String titleCase(Enum<?> value)
	{
		StringBuilder out = new StringBuilder();
		for (String word : value.name().toLowerCase(Locale.ROOT).split("_"))
		{
			if (word.isEmpty())
			{
				continue;
			}
			if (out.length() > 0)
			{
				out.append(' ');
			}
			out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
		}
		return out.toString();
	}
}
