/* Stand-in for a game world in the world list. */
package net.runelite.api;

public class World
{
	public int id;
	public boolean normal;
	public boolean members;
	public int location;

	public World(int id, boolean normal, boolean members, int location)
	{
		this.id = id;
		this.normal = normal;
		this.members = members;
		this.location = location;
	}

	public boolean isNormal()
	{
		return normal;
	}

	public boolean isMembers()
	{
		return members;
	}

	public int getLocation()
	{
		return location;
	}

	@Override
	public String toString()
	{
		return "world " + id;
	}
}
