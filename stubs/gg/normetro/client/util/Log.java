/* Stand-in for the host's logger: messages go to standard output. */
package gg.normetro.client.util;

public class Log
{
	public static void info(String message)
	{
		System.out.println(message);
	}
}
