package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Eating", priority = 50)
public class EatTask extends BaseZulrahTask
{
	
	@Inject
	protected EatTask(ZulrahTracker context, Client client, SquireZulrahConfig config)
	{
		super(context, client, config);
	}
	
	@Override
	public boolean performTask()
	{
		Item food = Inventory.getFirst(item -> item.hasAction(action -> stringConstants[4].equals(action)) &&
			notEqual(item.getId(), intConstants[4]));
		if (isNull(food))
		{
			food = Inventory.getFirst(item -> item.hasAction(action -> stringConstants[3].equals(action)));
			if (isNull(food))
				return false;
		}
		
		if (equal(context.getNpc().getAnimation(), intConstants[1]))
		{
			if (greaterThan(Combat.getMissingHealth(), intConstants[2]))
			{
				food.interact(stringConstants[0]);
				return true;
			}
			else
			{
				return false;
			}
		}
		
		if (lessOrEqual(Combat.getCurrentHealth(), config.eatAtHP()))
		{
			food.interact(stringConstants[1]);
			Item karambwan = Inventory.getFirst(intConstants[4]);
			
			//If we have a karam in inventory, and we are not already eating karambwans, combo eat.
			if (nonNull(karambwan) && notEqual(food.getId(), intConstants[4]))
				karambwan.interact(stringConstants[2]);
			
			return true;
		}
		
		return false;
	}

	private static String[] stringConstants;
	private static void initStringConstants() {
		stringConstants = new String[intConstants[8]];
		stringConstants[0] = decryptString("", "");
		stringConstants[1] = decryptStringWithKey("", "");
		stringConstants[2] = decryptString("", "");
		stringConstants[3] = decryptStringWithKey("", "");
		stringConstants[4] = decryptString("", "");
	}
	static
	{
		initIntConstants();
		initStringConstants();
	}
	
	private static int[] intConstants;
	private static void initIntConstants() {
		intConstants = new int[10];
		intConstants[0] = 0;
		intConstants[1] = 5072;
		intConstants[2] = 20;
		intConstants[3] = 1;
		intConstants[4] = 3144;
		intConstants[5] = 2;
		intConstants[6] = 3;
		intConstants[7] = 4;
		intConstants[8] = 5;
		intConstants[9] = 8;
	}
	private static boolean lessOrEqual(int left, int right) {
		return left <= right;
	}

	private static boolean isNull(Object value) {
		return value == null;
	}

	private static boolean equal(int left, int right) {
		return left == right;
	}

	private static boolean greaterThan(int left, int right) {
		return left > right;
	}

	private static boolean notEqual(int left, int right) {
		return left != right;
	}

	private static boolean nonNull(Object value) {
		return value != null;
	}

	private static String decryptString(String encrypted, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[5], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptStringWithKey(String encrypted, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");

			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[5], secretKey);

			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
