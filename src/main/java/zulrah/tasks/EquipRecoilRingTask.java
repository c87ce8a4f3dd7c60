package zulrah.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Equipping recoil ring", blocking = true, priority = Integer.MAX_VALUE - 1)
public class EquipRecoilRingTask extends Task
{

	static {
		initConstants();
		initInteractOptions();
	}

	private static String[] interactOptions;
	private static int[] constants;

	@Override
	public boolean run()
	{
		Item equippedItem = Equipment.fromSlot(EquipmentInventorySlot.RING);
		if (isNotNull(equippedItem) && intEquals(equippedItem.getId(), constants[0])) {
			return constants[1] != 0;
		}

		// Find the recoil ring in inventory
		int[] wantedItemIds= new int[constants[2]];
		wantedItemIds[constants[1]] = constants[0];
		Item recoilRing = Inventory.getFirst(wantedItemIds);
		if (isNull(recoilRing)) {
			return constants[1] != 0;
		}

		// Equip the recoil ring
		recoilRing.interact(interactOptions[constants[1]]);
		return constants[2] != 0;
	}

	private static boolean lessThan(int i, int i1) {
		return i < i1;
	}

	private static boolean intEquals(int i, int i1) {
		return i == i1;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	private static String decryptXor(String encryptedString, String secretKey) {
		encryptedString = new String(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder descyptedValue = new StringBuilder();

		char[] keyCharArray = secretKey.toCharArray();
		int index = constants[1];

		char[] value = encryptedString.toCharArray();
		int valueLength = value.length;

		for (int codeUnit = constants[1]; lessThan(codeUnit, valueLength); ++codeUnit) {
			char ch = value[codeUnit];
			descyptedValue.append((char) (ch ^ keyCharArray[index % keyCharArray.length]));
			"".length();
			index++;
			"".length();
		}
		return String.valueOf(descyptedValue);
	}

	private static void initInteractOptions() {
		interactOptions = new String[constants[2]];
		interactOptions[constants[1]] = decryptXor("", "");
	}

	private static void initConstants() {
		constants = new int[3];
		constants[0] = 0x9F6;
		constants[1] = 0x0 & ((0x53 ^ 0x2A ^ (0x7B ^ 0x63) ^ -" ".length()) & (0xCE ^ 0xA9) << 5);
		constants[2] = 0x1;
	}
}
