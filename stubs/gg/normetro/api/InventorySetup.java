/* Stand-in for the host's inventory setup type; the plug-in only constructs one. */
package gg.normetro.api;

public class InventorySetup
{
	public InventorySetup()
	{
	}
}
