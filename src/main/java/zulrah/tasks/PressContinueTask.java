package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Pressing continue", blocking = true, priority = Integer.MAX_VALUE - 2)
public class PressContinueTask extends Task {
	private final ZulrahTracker taskContext;

	static {
		initConstants();
		initOptions();
	}

	private static String[] continueOption;
	private static int[] constants;

	private static void initConstants() {
		constants = new int[4];
		constants[0] = 0x0;
		constants[1] = 0x1;
		constants[2] = 0x8;
		constants[3] = 0x1 << 1;
	}


	@Override
	public boolean run() {
		if (isNonZero(Dialog.canContinue() ? 1 : 0)) {
			if (isNonZero(Dialog.getText().contains(continueOption[constants[0]]) ? 1 : 0)) {
				taskContext.resetPhase();
			}

			Dialog.continueSpace();
			return constants[1] != 0;
		} else {
			return constants[0] != 0;
		}
	}

	@Inject
	public PressContinueTask(ZulrahTracker taskContext) {
		this.taskContext = taskContext;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static void initOptions() {
		continueOption = new String[constants[1]];
		continueOption[constants[0]] = decryptDes("", "");
	}

	private static String decryptDes(String encryptedString, String secretKey) {
		try {
			SecretKeySpec spec = new SecretKeySpec(
				Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), constants[2]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[3], spec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
