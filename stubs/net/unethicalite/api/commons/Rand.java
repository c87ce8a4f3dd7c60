/* Stand-in for the host's random numbers. */
package net.unethicalite.api.commons;

import java.util.Random;

public class Rand
{
	private static final Random RANDOM = new Random();

	/** A number from min (inclusive) to max (exclusive). */
	public static int nextInt(int min, int max)
	{
		return min + RANDOM.nextInt(max - min);
	}
}
