/* Stand-in for a game NPC: plain state, and its interactions go to the client's action log. */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class NPC extends Actor
{
	public int id;
	public int healthRatio = -1;

	public NPC(int id, String name, WorldPoint location)
	{
		this.id = id;
		this.name = name;
		this.location = location;
	}

	public int getId()
	{
		return id;
	}

	public int getHealthRatio()
	{
		return healthRatio;
	}

	public void interact(String action)
	{
		Static.getClient().act("npc " + id + " -> " + action);
	}
}
