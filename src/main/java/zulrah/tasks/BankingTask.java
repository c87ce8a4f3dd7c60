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
		initConstants2();
		initMessages();
	}

	private static String[] messages;

	private static String decryptDes(String encryptedString, String secretKey) {
		try {
			SecretKeySpec spec = new SecretKeySpec(
				Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), constants2[4]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants2[3], spec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static boolean isNonZero3(int i) {
		return i != 0;
	}

	private static void initMessages() {
		messages = new String[constants2[1]];
		messages[constants2[0]] = decryptDes("", "");
	}

	private static int[] constants2;

	private static boolean isZero2(int i) {
		return i == 0;
	}

	private static void initConstants2() {
		constants2 = new int[5];
		constants2[0] = ~((0x21 ^ 0x78) & (0x5A ^ 0x3)) & 0x1;
		constants2[1] = ~~0x1 << 5 >> 5 & 0x1;
		constants2[2] = 0x5;
		constants2[3] = 0x2;
		constants2[4] = 0x8;
	}

	@Override
	public boolean runBankingStep() {
		if (isZero2(getBankLoadout().needsToBank() ? 1 : 0)) {
			Bank.close();
			return constants2[0] != 0;
		} else if (isNonZero3(stateHelper.equipIds(stateHelper.getActiveGearIds()) ? 1 : 0)) {
			return constants2[1] != 0;
		} else if (isNonZero3(client.isInInstancedRegion() ? 1 : 0)) {
			return constants2[0] != 0;
		} else if (isZero2(BankLoadouts.withdrawWithRetries(getBankLoadout(), constants2[2]) ? 1 : 0)) {
			Log.info(messages[constants2[0]]);
			return constants2[0] != 0;
		}

		sleep(constants2[3]);
		return constants2[1] != 0;
	}
}
