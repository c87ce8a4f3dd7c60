/* Stand-in for the host's combat queries and actions, on the client's state. */
package net.unethicalite.api.game;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

public class Combat
{
	public static boolean isVenomed()
	{
		return Static.getClient().venomed;
	}

	public static boolean isPoisoned()
	{
		return Static.getClient().poisoned;
	}

	public static int getCurrentHealth()
	{
		return Static.getClient().health;
	}

	public static int getMissingHealth()
	{
		Client client = Static.getClient();
		return client.maxHealth - client.health;
	}

	public static boolean isSpecEnabled()
	{
		return Static.getClient().specEnabled;
	}

	public static int getSpecEnergy()
	{
		return Static.getClient().specEnergy;
	}

	public static void toggleSpec()
	{
		Client client = Static.getClient();
		client.act("toggle special attack");
		client.specEnabled = !client.specEnabled;
	}

	/**
	 * Drinks the potion of the first skill (of those with a level in the client) that is not boosted, i.e. its
	 * boosted level is at most its level. The potion is the first inventory item whose name holds "potion" and the
	 * start of the skill's name ("rang" for RANGED, "magi" for MAGIC), any case. Returns whether it drank.
	 * The threshold is not used; the boosted level is left for the caller to raise.
	 */
	public static boolean drinkBoostingPotion(int threshold)
	{
		for (Skill skill : Static.getClient().levels.keySet())
		{
			if (Skills.getBoostedLevel(skill) > Skills.getLevel(skill))
			{
				continue;
			}
			String word = skill.name().toLowerCase().substring(0, 4);
			Item potion = Inventory.getFirst(item -> item.getName().toLowerCase().contains("potion")
				&& item.getName().toLowerCase().contains(word));
			if (potion != null)
			{
				potion.interact("Drink");
				return true;
			}
		}
		return false;
	}
}
