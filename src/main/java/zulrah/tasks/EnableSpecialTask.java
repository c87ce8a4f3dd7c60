package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;

@TaskDesc(name = "Enabling special", priority = 50)
public class EnableSpecialTask extends BaseZulrahTask
{
	@Inject
	protected EnableSpecialTask(ZulrahTracker context, Client client, SquireZulrahConfig config)
	{
		super(context, client, config);
	}
	
	@Override
	public boolean performTask()
	{
		if (Combat.isSpecEnabled())
			return false;
		
		Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
		if (isNull(weapon))
			return false;
		
		if (notEqual(weapon.getId(), intConstants[1]))
			return false;
		
		if (greaterOrEqual(Combat.getMissingHealth(), intConstants[2]) && !lessThan(Combat.getSpecEnergy(), intConstants[3]))
		{
			Combat.toggleSpec();
			return true;
		}
		
		return false;
	}

	private static int[] intConstants;

	private static void initIntConstants() {
		intConstants = new int[5];
		intConstants[1] = 12926;
		intConstants[0] = 0;
		intConstants[3] = 50;
		intConstants[4] = 1;
		intConstants[2] = 10;
	}
	static
	{
		initIntConstants();
	}

	private static boolean isNull(Object value) {
		return value == null;
	}
	
	private static boolean notEqual(int left, int right) {
		return left != right;
	}
	
	private static boolean greaterOrEqual(int left, int right) {
		return left >= right;
	}
	
	private static boolean lessThan(int left, int right) {
		return left < right;
	}
}
