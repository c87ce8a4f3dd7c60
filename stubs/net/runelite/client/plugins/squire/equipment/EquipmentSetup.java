/* Stand-in for the host's saved equipment setup: the ids of the items it wears. */
package net.runelite.client.plugins.squire.equipment;

public class EquipmentSetup
{
	private final int[] ids;

	public EquipmentSetup(int... ids)
	{
		this.ids = ids;
	}

	public int[] getIds()
	{
		return ids;
	}
}
