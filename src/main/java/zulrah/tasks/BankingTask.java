package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.client.plugins.squire.BankLoadouts;
import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Banking", blocking = true, priority = 10)
public class BankingTask extends BankTaskBase {

	@Inject
	protected BankingTask(SquireZulrah zulrah, SquireZulrahConfig config, Client client, GearManager gearManager) {
		super(zulrah, config, client, gearManager);
	}

	static {
		initConstants();
		initMessages();
	}

	private static String[] messages;

	private static String decryptDes(String encryptedString, String secretKey) {
		try {
			SecretKeySpec spec = new SecretKeySpec(
				Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), constants[4]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[3], spec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static void initMessages() {
		messages = new String[constants[1]];
		messages[constants[0]] = decryptDes("", "");
	}

	private static int[] constants;

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static void initConstants() {
		constants = new int[5];
		constants[0] = ~((0x21 ^ 0x78) & (0x5A ^ 0x3)) & 0x1;
		constants[1] = ~~0x1 << 5 >> 5 & 0x1;
		constants[2] = 0x5;
		constants[3] = 0x2;
		constants[4] = 0x8;
	}

	@Override
	public boolean runBankingStep() {
		if (isZero(getBankLoadout().needsToBank() ? 1 : 0)) {
			Bank.close();
			return constants[0] != 0;
		} else if (isNonZero(gearManager.equipIds(gearManager.getActiveGearIds()) ? 1 : 0)) {
			return constants[1] != 0;
		} else if (isNonZero(client.isInInstancedRegion() ? 1 : 0)) {
			return constants[0] != 0;
		} else if (isZero(BankLoadouts.withdrawWithRetries(getBankLoadout(), constants[2]) ? 1 : 0)) {
			Log.info(messages[constants[0]]);
			return constants[0] != 0;
		}

		sleep(constants[3]);
		return constants[1] != 0;
	}
}
