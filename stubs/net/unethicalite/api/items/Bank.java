/* Stand-in for the host's bank: queries and actions on the client's state, actions also go to its action log. */
package net.unethicalite.api.items;

import java.util.Iterator;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.client.Static;

public class Bank
{
	public enum WithdrawMode
	{
		ITEM
	}

	public static boolean isOpen()
	{
		return Static.getClient().bankOpen;
	}

	/** Opens the bank when the local player stands in the area of one of the client's bank locations; returns whether it is open. */
	public static boolean open()
	{
		Client client = Static.getClient();
		if (client.bankOpen)
		{
			return true;
		}
		Player local = client.localPlayer;
		if (local == null)
		{
			return false;
		}
		for (BankLocation location : client.bankLocations)
		{
			if (location.getArea().contains2D(local.getWorldLocation()))
			{
				client.act("open bank");
				// Opens at once, with no booth click as the game needs.
				client.bankOpen = true;
				return true;
			}
		}
		return false;
	}

	/** Closes the bank; does nothing when it is closed. */
	public static void close()
	{
		Client client = Static.getClient();
		if (client.bankOpen)
		{
			client.act("close bank");
			client.bankOpen = false;
		}
	}

	/**
	 * With the bank open and holding the item, moves up to amount of it (one Item a unit) from the bank to the
	 * inventory, as far as the 28 slots allow. Does nothing when the bank is closed or lacks the item.
	 */
	public static void withdraw(int id, int amount, WithdrawMode mode)
	{
		Client client = Static.getClient();
		if (!client.bankOpen || client.bank.stream().noneMatch(item -> item.getId() == id))
		{
			return;
		}
		client.act("withdraw " + id + " x" + amount);
		int moved = 0;
		Iterator<Item> items = client.bank.iterator();
		while (items.hasNext() && moved < amount && client.inventory.size() < 28)
		{
			Item item = items.next();
			if (item.getId() == id)
			{
				// Items move at once, unlike the game, which waits for the server.
				items.remove();
				client.inventory.add(item);
				moved++;
			}
		}
	}
}
