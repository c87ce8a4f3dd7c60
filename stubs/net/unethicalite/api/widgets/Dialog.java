/* Stand-in for the host's dialogs: queries and actions on the client's state, actions also go to its action log. */
package net.unethicalite.api.widgets;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class Dialog
{
	public static boolean isOpen()
	{
		return Static.getClient().dialogOpen;
	}

	public static String getText()
	{
		return Static.getClient().dialogText;
	}

	public static boolean canContinue()
	{
		return Static.getClient().canContinue;
	}

	/** Continues the dialog, which closes it. */
	public static void continueSpace()
	{
		Client client = Static.getClient();
		client.act("continueSpace");
		// Always closes, though in the game another dialog may follow.
		client.dialogOpen = false;
		client.canContinue = false;
		client.dialogText = "";
	}

	public static boolean isViewingOptions()
	{
		return Static.getClient().viewingOptions;
	}

	/** Chooses the option, which closes the list of options. */
	public static void chooseOption(String option)
	{
		Client client = Static.getClient();
		client.act("chooseOption " + option);
		client.viewingOptions = false;
	}

	public static boolean isEnterInputOpen()
	{
		return Static.getClient().enterInputOpen;
	}

	/** Enters the amount, which closes the input. */
	public static void enterAmount(int amount)
	{
		Client client = Static.getClient();
		client.act("enterAmount " + amount);
		client.enterInputOpen = false;
	}
}
