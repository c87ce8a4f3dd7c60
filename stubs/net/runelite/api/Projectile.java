/* Stand-in for a projectile in flight. */
package net.runelite.api;

public class Projectile
{
	private final int id;

	public Projectile(int id)
	{
		this.id = id;
	}

	public int getId()
	{
		return id;
	}
}
