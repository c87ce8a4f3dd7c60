package zulrah.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

@TaskDesc(name = "Handling house", priority = 10)
public class HouseTask extends BankTaskBase {
	
	@Inject
	protected HouseTask(SquireZulrah plugin, SquireZulrahConfig config, Client client, GearManager gearManager) {
		super(plugin, config, client, gearManager);
	}
	
	@Override
	public boolean run() {
		if (this.isInZulrahArena()) {
			return false;
		}
		if (!this.getBankLoadout().needsToBank()) {
			return false;
		}
		if (Inventory.getCount(item -> item.hasAction(action -> strings[2].equals(action))) > config.multiple() && config.multiple() != 0) {
			return false;
		}
		if (isInBankLocation()) {
			return false;
		}
		if (!client.isInInstancedRegion()) {
			return false;
		}
		if (!Players.getLocal().isIdle() || Static.getClient().getGameState() == GameState.LOADING) {
			return false;
		}
		if (Widgets.isVisible(Widgets.get(590, 0))) {
			Keyboard.type('3');
			return true;
		}
		TileObject nearest = TileObjects.getNearest(object -> object.getName() != null && object.getName().contains(strings[1]));
		if (nearest != null) {
			nearest.interact(strings[0]);
			return true;
		}
		return false;
	}
	
	@Override
	public boolean runBankingStep() {
		return false;
	}

	private boolean isInZulrahArena() {
		if (!this.client.isInInstancedRegion()) {
			return false;
		}
		for (int region : this.client.getMapRegions()) {
			if (region == 9008 || region == 9007) {
				return true;
			}
		}
		return false;
	}

	private static String[] strings;

	static {
		initStrings();
	}

	private static void initStrings() {
		HouseTask.strings = new String[3];
		HouseTask.strings[0] = decryptBase64Cipher("", "");
		HouseTask.strings[1] = decodeXor("", "");
		HouseTask.strings[2] = decryptDes("", "");
	}

	private static String decryptBase64Cipher(String data, String hash) {
		try {
			SecretKeySpec key = new SecretKeySpec(
					MessageDigest.getInstance("").digest(hash.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(2, key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(String data, String hash) {
		try {
			SecretKeySpec key = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("")
							.digest(hash.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(2, key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decodeXor(String s1, String s2) {
		s1 = new String(Base64.getDecoder().decode(s1.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] chars1 = s2.toCharArray();
		int i = 0;
		for (char c : s1.toCharArray()) {
			sb.append((char) (c ^ chars1[i % chars1.length]));
			"".length();
			++i;
			"".length();
			if (!true) {
				return null;
			}
		}
		return String.valueOf(sb);
	}
}
