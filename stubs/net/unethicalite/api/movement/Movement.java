/* Stand-in for the host's movement: walking only goes to the client's action log; run is toggled on its state. */
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Movement
{
	/** Whether there is a local player and it is not moving. */
	public static boolean shouldWalk()
	{
		Player local = Static.getClient().localPlayer;
		return local != null && !local.isMoving();
	}

	public static void walkTo(WorldPoint destination)
	{
		// Only logs: the player never moves here, unlike the game.
		Static.getClient().act("walkTo " + destination);
	}

	public static void walkTo(WorldArea destination)
	{
		Static.getClient().act("walkTo " + destination);
	}

	public static void walk(WorldPoint destination)
	{
		Static.getClient().act("walk " + destination);
	}

	public static void setDestination(int sceneX, int sceneY)
	{
		Static.getClient().act("setDestination scene (" + sceneX + ", " + sceneY + ")");
	}

	public static int getRunEnergy()
	{
		return Static.getClient().runEnergy;
	}

	public static boolean isRunEnabled()
	{
		return Static.getClient().runEnabled;
	}

	public static void toggleRun()
	{
		Client client = Static.getClient();
		client.act("toggle run");
		client.runEnabled = !client.runEnabled;
	}
}
