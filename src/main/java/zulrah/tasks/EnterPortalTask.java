package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;

@TaskDesc(name = "Entering portal", blocking = true, priority = 1000)
public class EnterPortalTask extends BankTaskBase {

	@Inject
	protected EnterPortalTask(SquireZulrah zulrah, SquireZulrahConfig config, Client client, GearManager gearManager) {
		super(zulrah, config, client, gearManager);
	}

	static {
		initConstants();
		initMessages();
	}

	private static int[] constants;
	private static String[] messages;

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	@Override
	public boolean run()
	{
		if (isZero(zulrah.isRestocking() ? 1 : 0) && !isZero(isInBankLocation() ? 1 : 0)) {
			int[] portalExitIds = new int[constants[1]];
			portalExitIds[constants[0]] = constants[2];
			TileObject portalExit = TileObjects.getNearest(portalExitIds);

			if (isNull(portalExit))
			{
				return constants[0] != 0;
			}

			if (isNonZero(getBankLoadout().needsToBank() ? 1 : 0)) {
				return constants[0] != 0;
			}

			portalExit.interact(messages[constants[0]]);
			return constants[1] != 0;
		}

		return constants[0] != 0;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	@Override
	public boolean runBankingStep() {
		// Shouldnt reach here!
		return constants[0] != 0;
	}

	private static String decryptBlowfish(String encryptedString, String secretKey) {
		try {
			SecretKeySpec spec = new SecretKeySpec(
				MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(constants[3], spec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static void initConstants() {
		constants = new int[4];
		constants[0] = 0x0;
		constants[1] = (0xA8 ^ 0x99 ^ 0x10 ^ (0xB4 ^ 0xA0      ) << 9) & (0x8E ^ 0xD5 ^ (0xC4 ^ 0xC7 ) ^ 0x1);
		constants[2] = 0x6815;
		constants[3] = 0x2;
	}

	private static void initMessages() {
		messages = new String[constants[1]];
		messages[constants[0]] = decryptBlowfish("", "");
	}
}
